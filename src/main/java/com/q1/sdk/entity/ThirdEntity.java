/*
 * Plain holder for third-party credentials and switches: each field has a getter and setter with
 * no checks, so the id and token read null until set and both switches read false.
 */
package com.q1.sdk.entity;

/**
 * Credentials of a third-party platform SDK (TapTap: client id and token) and its switches.
 */
public class ThirdEntity {

    private String clientId;
    private String clientToken;
    /**
     * Both flags are only stored here; what they turn on is decided by the code reading them.
     */
    private boolean tapAchievement;
    private boolean enableToast;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public boolean isTapAchievement() {
        return tapAchievement;
    }

    public void setTapAchievement(boolean tapAchievement) {
        this.tapAchievement = tapAchievement;
    }

    public boolean isEnableToast() {
        return enableToast;
    }

    public void setEnableToast(boolean enableToast) {
        this.enableToast = enableToast;
    }
}
