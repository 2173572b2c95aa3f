// Stand-in for the overseas SDK's PayError: a purchase or query that did not go through: numeric code, text for the player and for the developer.
package com.q1.sdk.pay.server.error;

public class PayError {
    private final String errorCode;
    private final String tipMessage;
    private final String errorMessage;

    public PayError(String errorCode, String tipMessage, String errorMessage) {
        this.errorCode = errorCode;
        this.tipMessage = tipMessage;
        this.errorMessage = errorMessage;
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
}
