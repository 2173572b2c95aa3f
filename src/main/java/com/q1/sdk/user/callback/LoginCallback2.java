package com.q1.sdk.user.callback;

import com.q1.sdk.user.entity.LoginEntity;

/**
 * Result of a session login or refresh: the new login answer, or the backend's code and message.
 */
public interface LoginCallback2 {

    default void onSuccess(LoginEntity entity) {
        onLoginSuccess(entity);
    }

    default void onLoginSuccess(LoginEntity entity) {
    }

    default void onFailure(int code, String msg) {
        onLoginFailure(code, msg);
    }

    default void onLoginFailure(int code, String msg) {
        onLoginFail(code, msg);
    }

    default void onLoginFail(int code, String msg) {
    }
}
