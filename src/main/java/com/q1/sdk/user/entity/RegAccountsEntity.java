package com.q1.sdk.user.entity;

/** An account and password, as recommended by the backend for a new (random) registration. */
public class RegAccountsEntity {

    private String account;
    private String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
