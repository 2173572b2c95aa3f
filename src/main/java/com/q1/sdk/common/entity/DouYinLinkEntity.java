package com.q1.sdk.common.entity;

/**
 * The result of a Douyin game-link authorisation: whether the user agreed, and the extra JSON.
 */
public class DouYinLinkEntity {
    private boolean agree;
    private String extraJson;

    public boolean isAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }
}
