package com.q1.sdk.user.entity;

import java.util.List;

/**
 * The backend's answer to a login: the session tokens (the access token is a JWT carrying the
 * user's claims), the real name and mobile, the accounts bound to the phone and, for DouYin and
 * other open logins, the open id and its access token.
 */
public class LoginEntity {

    private String accessToken;
    private String refreshToken;
    private String userName;
    private String realName;
    private String mobile;
    private String openId;
    private String openAccessToken;
    private DouYinHistoryAccountInfo douYinHistoryAccountInfo;
    private List<RetrieveAccountEntity> accountList;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserName() {
        return userName;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOpenAccessToken() {
        return openAccessToken;
    }

    public DouYinHistoryAccountInfo getDouYinHistoryAccountInfo() {
        return douYinHistoryAccountInfo;
    }

    public List<RetrieveAccountEntity> getAccountList() {
        return accountList;
    }
}
