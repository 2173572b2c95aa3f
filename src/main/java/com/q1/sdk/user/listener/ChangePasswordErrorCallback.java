package com.q1.sdk.user.listener;

/** Called when changing the password with a captcha failed. */
public interface ChangePasswordErrorCallback {
    void onError();
}
