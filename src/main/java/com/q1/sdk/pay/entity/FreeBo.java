package com.q1.sdk.pay.entity;

import java.io.Serializable;

/**
 * One pay result on its way to the game: the local result code (0 paid, 1001 cancelled,
 * 1002 failed), the server's code or order status, and the message. It is Serializable because
 * FreeActivity carries it as an intent extra. hasDispatch keeps one result from being handed on
 * twice.
 */
public class FreeBo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int localCode;
    private int code;
    private String message;
    private boolean hasDispatch;

    public FreeBo() {
    }

    public FreeBo(int localCode, int code, String message) {
        this.localCode = localCode;
        this.code = code;
        this.message = message;
    }

    public int getLocalCode() {
        return localCode;
    }

    public void setLocalCode(int localCode) {
        this.localCode = localCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isHasDispatch() {
        return hasDispatch;
    }

    public void setHasDispatch(boolean hasDispatch) {
        this.hasDispatch = hasDispatch;
    }
}
