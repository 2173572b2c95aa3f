package com.q1.sdk.user.model.type;

/** The login way chosen when a login starts (see LoginWayUseCase.selectLoginWay). */
public enum LoginType {
    SHARE_ACCOUNT_LOGIN,
    AUTO_LOGIN,
    NO_UI_LOGIN,
    ONE_KEY_LOGIN,
    PHONE_LOGIN,
    ACCOUNT_LOGIN,
    THIRD_LOGIN,
    OTHER_WAY_LOGIN,
    /** Login with the session handed over by an ad-attributed launch. */
    Q1_AD_SESSION_LOGIN
}
