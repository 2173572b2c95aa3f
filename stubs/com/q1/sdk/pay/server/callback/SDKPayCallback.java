// Stand-in for the overseas SDK's SDKPayCallback: the answer of a purchase.
package com.q1.sdk.pay.server.callback;

import com.q1.sdk.pay.server.data.PayResult;
import com.q1.sdk.pay.server.error.PayError;

public interface SDKPayCallback {
    void onSuccess(PayResult payResult);

    void onError(PayError payError);
}
