package com.q1.sdk.user.entity;

/**
 * What a login page is opened with: the way it was reached and the account (or phone) and the
 * password (or captcha) already typed.
 */
public class LoginPageInfo {

    public enum LoginType {
        ACCOUNT,
        PHONE,
        RETRIEVE_ACCOUNT,
        RETRIEVE_PASSWORD
    }

    private final LoginType loginType;
    private final String account;
    private final String password;

    public LoginPageInfo(LoginType loginType, String account, String password) {
        this.loginType = loginType;
        this.account = account;
        this.password = password;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
