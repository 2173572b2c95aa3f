// Stand-in for the overseas SDK's generic result callback (IQ1Callback): one success value or an error code and message.
package com.q1.sdk.common.callback;

public interface IQ1Callback<T> {
    void onSuccess(T result);

    void onError(int errorCode, String errorMessage);
}
