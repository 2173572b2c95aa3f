package com.q1.sdk.user.contract;

import com.q1.sdk.callback.InnerCallback;

/** Setting an account name (and password) for a phone-only user. */
public interface SetAccountContract {

    interface SetAccountListener {
        void setAccount(String username, String password, String verifyCode, InnerCallback<String> callback);
    }
}
