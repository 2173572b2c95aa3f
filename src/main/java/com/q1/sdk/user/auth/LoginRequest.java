package com.q1.sdk.user.auth;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.user.entity.LoginEntity;

/**
 * One login request: the way (loginType, e.g. 1 phone, 2 account, 3 one-key, 4 visitor,
 * 7 WeChat, 8 QQ, 9 TapTap, 10 DouYin), the account and password the user typed, and the
 * caller's callback. It is itself the callback handed to UserApi: a login answer first goes
 * through BaseLoginCallback (the old session ends, the new user and account are stored), then to
 * the caller's callback.
 */
public class LoginRequest extends BaseLoginCallback {

    private final int loginType;
    private final String username;
    private final String password;
    private final InnerCallback callback;

    private LoginRequest(Builder builder) {
        this.loginType = builder.loginType;
        this.username = builder.username;
        this.password = builder.password;
        this.callback = builder.callback;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String getAccountName() {
        return username;
    }

    /** The password kept with the account in the account list. */
    @Override
    public String getChannelId() {
        return password;
    }

    @Override
    public int getLoginType() {
        return loginType;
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

    public static class Builder {
        private int loginType;
        private String username;
        private String password;
        private InnerCallback callback;

        public Builder loginType(int loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder setLoginType(int loginType) {
            return loginType(loginType);
        }

        public Builder type(int type) {
            return loginType(type);
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder callback(InnerCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setCallback(InnerCallback callback) {
            return callback(callback);
        }

        public LoginRequest build() {
            return new LoginRequest(this);
        }
    }
}
