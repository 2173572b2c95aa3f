package com.q1.sdk.user.callback;

import com.q1.sdk.common.constants.ToastCode;

/**
 * Result of a login step (a third-party authorisation or a login request).
 * onSuccess carries the data (e.g. the token JSON) and a message or open id; a failure carries
 * the SDK's error code and text plus the platform's own code and message. The auth managers may
 * report a failure as a ToastCode source and detail; it is turned into code and text here.
 */
public interface LoginCallback<T> {

    default void onSuccess(T data, String msg) {
        onLoginSuccess(data, msg);
    }

    default void onLoginSuccess(T data, String msg) {
    }

    default void onFailure(String errorCode, String source, int devCode, String devMessage) {
        onLoginFailure(errorCode, source, devCode, devMessage);
    }

    default void onLoginFailure(String errorCode, String errorMsg, int devCode, String devMessage) {
    }

    default void onFailure(ToastCode.CodeFrom from, ToastCode.CodeDetailLogin detail, int devCode, String devMessage) {
        ToastCode toastCode = ToastCode.getLoginCode(from, detail);
        onFailure(toastCode.errorCode, toastCode.errorMsg, devCode, devMessage);
    }

    /** A local error (configuration or parameters) before the platform was asked. */
    default void onError(ToastCode.CodeFrom from, ToastCode.CodeDetailLogin detail) {
        ToastCode toastCode = ToastCode.getLoginCode(from, detail);
        onFailure(toastCode.errorCode, toastCode.errorMsg, -1, toastCode.errorMsg);
    }

    default void onFailure(ToastCode.CodeFrom from, ToastCode.CodeDetailLogin detail) {
        onError(from, detail);
    }
}
