// Stand-in for the Douyin game SDK's AuthResponse: the outcome of a Douyin authorization.
package com.bytedance.ttgame.tob.optional.aweme.api.responce;

public class AuthResponse {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_CANCEL = -2;

    public String authCode;
    public int errorCode;
    public String errorMsg;

    public AuthResponse(String authCode, int errorCode, String errorMsg) {
        this.authCode = authCode;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return errorCode == CODE_SUCCESS;
    }

    public boolean isCancel() {
        return errorCode == CODE_CANCEL;
    }
}
