package com.q1.sdk.user.entity;

/** Login tokens handed over through the clipboard (JSON with accessToken and refreshToken). */
public class LoginTokenEntity {

    private String accessToken;
    private String refreshToken;
}
