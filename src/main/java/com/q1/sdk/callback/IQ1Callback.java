package com.q1.sdk.callback;

/**
 * Result handed to the game: the value, or an error code with its message.
 */
public interface IQ1Callback<T> {

    void onSuccess(T result);

    void onError(int errorCode, String message);
}
