package com.q1.sdk.user.auth;

import com.q1.sdk.callback.InnerCallback;

/**
 * Takes the answer of a mobile login made without the SDK's pages: the new user is stored under
 * the account through BaseLoginCallback, then the caller's callback hears the result.
 */
public class MobileLoginCallback extends BaseLoginCallback {

    private final String account;
    private final InnerCallback callback;

    public MobileLoginCallback(String account, InnerCallback callback) {
        this.account = account;
        this.callback = callback;
    }

    @Override
    public String getAccountName() {
        return account;
    }

    @Override
    public String getChannelId() {
        return "";
    }

    @Override
    public int getLoginType() {
        return 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object userInfo, String msg) {
        super.onSuccess(userInfo, msg);
        if (callback != null) {
            callback.onSuccess(userInfo, msg);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        if (callback != null) {
            callback.onFailure(code, msg);
        }
    }
}
