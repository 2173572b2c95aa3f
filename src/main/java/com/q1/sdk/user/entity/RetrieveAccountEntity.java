package com.q1.sdk.user.entity;

/** An account found by phone or id card in the retrieve-account flow. */
public class RetrieveAccountEntity {

    private String userId;
    private String userName;
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
