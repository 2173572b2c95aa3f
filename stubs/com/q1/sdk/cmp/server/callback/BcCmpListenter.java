// Stand-in for the overseas SDK's BcCmpListenter: answers the SDK's own privacy policy dialog (SDKOpenCmpApi.showPrivacyPolicy).
package com.q1.sdk.cmp.server.callback;

import com.q1.sdk.cmp.server.data.PrivacyStatus;

public interface BcCmpListenter {
    void onAgreePolicy(PrivacyStatus status);
}
