package com.q1.sdk.user.contract.phonelogin;

/** What the phone login (captcha input) presenter offers its view. */
public interface PhoneLoginView {
    void handleAccountCheck(boolean loginState, String phone);

    void requestCaptcha(String phone);
}
