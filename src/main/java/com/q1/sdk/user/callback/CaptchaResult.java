package com.q1.sdk.user.callback;

/**
 * Result of a captcha request made for the bind-mobile and find-password pages: the sent code's
 * answer, a tip when sending failed, and the outcome with the phone and the backend's code.
 */
public interface CaptchaResult extends CaptchaCallback {

    @Override
    void onStart();

    void onSuccess(String data);

    void onTip(String tip);

    @Override
    void onResult(boolean sendStatus, String mobilePhone, int code, String errMsg);

    @Override
    default void onCodeSent(String msg) {
        onSuccess(msg);
    }

    @Override
    default void onCodeFailed(String msg) {
        onTip(msg);
    }
}
