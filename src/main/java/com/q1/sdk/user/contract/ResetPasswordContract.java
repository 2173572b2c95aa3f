package com.q1.sdk.user.contract;

import com.q1.sdk.callback.InnerCallback;

/** Resetting a password with a captcha. */
public interface ResetPasswordContract {

    interface ResetPasswordListener {
        void confirmResetPassword(String username, String password, String verifyCode, InnerCallback<String> callback);
    }
}
