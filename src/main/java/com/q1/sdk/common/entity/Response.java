package com.q1.sdk.common.entity;

/**
 * The backend's answer envelope: errorCode 0 means success, result holds the payload, message
 * the server's text and data an extra value (e.g. "-1" asks the client to show the message).
 */
public class Response<T> {
    private int code;
    private int errorCode;
    private String message;
    private String data;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", errorCode=" + errorCode + ", message='" + message
                + "', data='" + data + "', result=" + result + '}';
    }
}
