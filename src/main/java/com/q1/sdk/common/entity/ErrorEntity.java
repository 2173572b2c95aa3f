package com.q1.sdk.common.entity;

/**
 * The JSON body of a failed request: {"errorCode":…, "message":…, "data":…}.
 */
public class ErrorEntity {
    private int errorCode;
    private String message;
    private String data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
