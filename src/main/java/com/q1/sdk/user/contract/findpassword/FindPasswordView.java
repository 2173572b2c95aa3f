package com.q1.sdk.user.contract.findpassword;

/** What the find-password presenter offers its view. */
public interface FindPasswordView {
    void sendCaptcha(String cellphone);

    void findPassword(String cellphone, String captcha);
}
