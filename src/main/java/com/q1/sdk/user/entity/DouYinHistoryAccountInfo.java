package com.q1.sdk.user.entity;

/** The DouYin account the user played with before, as the backend returns it at login. */
public class DouYinHistoryAccountInfo {

    private String sdkOpenId;

    public String getSdkOpenId() {
        return sdkOpenId;
    }
}
