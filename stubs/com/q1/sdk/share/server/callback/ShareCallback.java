// Stand-in for the overseas SDK's ShareCallback: the answer of a share.
package com.q1.sdk.share.server.callback;

public interface ShareCallback {
    void onSuccess();

    void onFailed(String msg);

    void onCancel();
}
