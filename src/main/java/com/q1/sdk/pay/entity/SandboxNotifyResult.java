package com.q1.sdk.pay.entity;

/**
 * The backend's answer to a sandbox pay notify: code 1 means the sandbox order was marked paid.
 */
public class SandboxNotifyResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }
}
