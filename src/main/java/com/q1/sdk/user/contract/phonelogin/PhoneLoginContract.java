package com.q1.sdk.user.contract.phonelogin;

/** What the phone login presenter offers its view. */
public interface PhoneLoginContract {
    void requestCaptcha(String mobile);

    void login(String mobile, String captcha, boolean flag);
}
