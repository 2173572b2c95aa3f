package com.q1.sdk.entity;

/**
 * Outcome of a payment handed to the game: result code (0 = paid) and message.
 */
public class PaymentResult {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
