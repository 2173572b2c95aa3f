// Stand-in for the overseas SDK's SDKLoginCallback: the sign-in answers (a user, an error, a sign-out); bindings answer through it too.
package com.q1.sdk.login.server.callback;

import com.q1.sdk.login.server.data.LoginResult;
import com.q1.sdk.login.server.error.LoginError;

public interface SDKLoginCallback {
    void onSuccess(LoginResult loginResult);

    void onError(LoginError loginError);

    void onLogout();
}
