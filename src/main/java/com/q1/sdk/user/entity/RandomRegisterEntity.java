package com.q1.sdk.user.entity;

/** What the random-register page shows: the generated account and password and the login that made them. */
public class RandomRegisterEntity {

    private String account;
    private String pass;
    private LoginEntity loginEntity;
    private boolean randomAccount;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setLoginEntity(LoginEntity loginEntity) {
        this.loginEntity = loginEntity;
    }

    public void setRandomAccount(boolean randomAccount) {
        this.randomAccount = randomAccount;
    }
}
