package com.q1.sdk.user.auth;

/** A plain success/failure result carrying one value of type T each way. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(T result);
}
