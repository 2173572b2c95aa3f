package com.q1.sdk.user.entity;

import java.util.List;

/**
 * What one page hands to the next in the login, retrieve and password flows: the account, the
 * phone and its captcha, the old password, the user id and the accounts found for the phone.
 */
public class JumpBuilder {

    private String account;
    private String mobile;
    private String captcha;
    private String oldPass;
    private String userId;
    private List<RetrieveAccountEntity> accountList;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getOldPass() {
        return oldPass;
    }

    public void setOldPass(String oldPass) {
        this.oldPass = oldPass;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<RetrieveAccountEntity> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<RetrieveAccountEntity> accountList) {
        this.accountList = accountList;
    }

    /** Names the account, phone and user id; the captcha and password are left out. */
    @Override
    public String toString() {
        return "JumpBuilder{account='" + account + "', mobile='" + mobile + "', userId='" + userId
                + "', accounts=" + (accountList == null ? 0 : accountList.size()) + "}";
    }
}
