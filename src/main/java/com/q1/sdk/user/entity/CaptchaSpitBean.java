package com.q1.sdk.user.entity;

/** A captcha answer split into its tip text and status code ("tip@@@code"). */
public class CaptchaSpitBean {

    private String tipMessage;
    private String statusCode;

    public String getTipMessage() {
        return tipMessage;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
