package com.q1.sdk.user.contract.bindchangepass;

/** What the bind-then-change-password presenter offers its view. */
public interface BindChangePassContract {
    void requestCaptcha(String mobile);

    void bindChangePass(String mobile, String captcha);
}
