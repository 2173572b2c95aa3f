package com.q1.sdk.user.ui.pwd.strategy;

import com.q1.sdk.user.callback.UpgradeCallback;

/**
 * How the set/update password page sends the new password, by the flow that opened it.
 * mobile is the account or phone, passwordMd5 the current password (as stored), code the sms
 * code, psw the new password.
 */
public interface PassStrategy {
    void update(String mobile, String passwordMd5, String code, String psw, UpgradeCallback callback);
}
