// Stand-in for the overseas SDK's LoginError: a failed sign-in: numeric error code, text for the player, text and code for the developer.
package com.q1.sdk.login.server.error;

public class LoginError {
    private final String errorCode;
    private final String tipMessage;
    private final String errorMessage;
    private final String devCode;

    public LoginError(String errorCode, String tipMessage, String errorMessage) {
        this.errorCode = errorCode;
        this.tipMessage = tipMessage;
        this.errorMessage = errorMessage;
        this.devCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getTipMessage() {
        return tipMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getDevCode() {
        return devCode;
    }
}
