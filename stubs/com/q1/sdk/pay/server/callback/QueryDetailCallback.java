// Stand-in for the overseas SDK's QueryDetailCallback: the answer of a product query.
package com.q1.sdk.pay.server.callback;

import com.q1.sdk.pay.server.data.ProductDetail;
import com.q1.sdk.pay.server.error.PayError;

import java.util.List;

public interface QueryDetailCallback {
    void failed(PayError error);

    void success(List<ProductDetail> productDetails);
}
