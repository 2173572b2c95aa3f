// Stand-in for the overseas SDK's LoginResult: a successful sign-in or binding: result code, message and the user.
package com.q1.sdk.login.server.data;

import com.q1.sdk.common.user.UserInfo;

public class LoginResult {
    private final String result;
    private final String message;
    private final UserInfo userInfo;
    private final boolean binding;

    public LoginResult(String result, String message, UserInfo userInfo, boolean binding) {
        this.result = result;
        this.message = message;
        this.userInfo = userInfo;
        this.binding = binding;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isBinding() {
        return binding;
    }
}
