package com.q1.sdk.user.contract.bindaccount;

/** What the bind-account presenter offers its view. */
public interface BindAccountContract {
    void requestCaptcha(String mobile, int type);

    void bindAccount(String mobile, String captcha);
}
