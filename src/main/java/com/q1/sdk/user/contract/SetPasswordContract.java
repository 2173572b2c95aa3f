package com.q1.sdk.user.contract;

import com.q1.sdk.callback.InnerCallback;

/** Setting a password for a user that has none. */
public interface SetPasswordContract {

    interface SetPasswordListener {
        void setPassword(String password, InnerCallback<String> callback);
    }
}
