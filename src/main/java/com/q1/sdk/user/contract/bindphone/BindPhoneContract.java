package com.q1.sdk.user.contract.bindphone;

/** What the bind-phone presenter offers its view. */
public interface BindPhoneContract {
    void requestCaptcha(String mobile);

    void bindPhone(String mobile, String captcha);
}
