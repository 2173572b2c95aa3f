// Stand-in for the overseas SDK's PayResult: a completed purchase (the billing stand-in never completes one).
package com.q1.sdk.pay.server.data;

public class PayResult {
    private final String result;
    private final String message;

    public PayResult(String result, String message) {
        this.result = result;
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
