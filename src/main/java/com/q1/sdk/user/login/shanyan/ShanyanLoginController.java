package com.q1.sdk.user.login.shanyan;

/** The one-key (operator number) login: pre-fetch the number, open and close its page. */
public interface ShanyanLoginController {
    void prefetchPhoneNumber();

    void setLoadingVisible(boolean isVisible);

    void finishAuthActivity2();

    void openLoginAuth2();
}
