package com.q1.sdk.user.entity;

/** A tip shown under the captcha field, with its text colour resource. */
public class CaptchaEngineBean {

    private CharSequence tipText;
    private int tipTextResColor;

    public void setTipText(CharSequence tipText) {
        this.tipText = tipText;
    }

    public void setTipTextResColor(int tipTextResColor) {
        this.tipTextResColor = tipTextResColor;
    }

    public CharSequence getTipText() {
        return tipText;
    }
}
