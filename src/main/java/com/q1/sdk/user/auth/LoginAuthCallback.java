package com.q1.sdk.user.auth;

import com.q1.sdk.user.callback.LoginCallback;
import com.q1.sdk.user.entity.LoginEntity;

/**
 * Takes the answer of a phone/captcha login: the new user is stored through BaseLoginCallback
 * under the phone number, then the caller's listener hears the result.
 */
public class LoginAuthCallback extends BaseLoginCallback {

    private final String phone;
    private final int loginType;
    private final LoginCallback<LoginEntity> listener;

    public LoginAuthCallback(String phone, int loginType, LoginCallback<LoginEntity> listener) {
        this.phone = phone;
        this.loginType = loginType;
        this.listener = listener;
    }

    @Override
    public String getAccountName() {
        return phone;
    }

    @Override
    public String getChannelId() {
        return "";
    }

    @Override
    public int getLoginType() {
        return loginType;
    }

    @Override
    public void onSuccess(Object userInfo, String msg) {
        super.onSuccess(userInfo, msg);
        if (listener != null) {
            listener.onSuccess((LoginEntity) userInfo, msg);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        if (listener != null) {
            listener.onFailure(String.valueOf(code), msg, code, msg);
        }
    }
}
