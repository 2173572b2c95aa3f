package com.q1.sdk.callback;

/**
 * Result of an SDK-internal request: the data with the server's message, or an error code with
 * its message.
 */
public interface InnerCallback<T> {

    void onSuccess(T data, String msg);

    void onFailure(int code, String msg);
}
