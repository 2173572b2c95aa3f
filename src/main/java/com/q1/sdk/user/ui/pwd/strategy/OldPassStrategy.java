package com.q1.sdk.user.ui.pwd.strategy;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.user.callback.UpgradeCallback;
import com.q1.sdk.user.login.PasswordValidator;

/**
 * Replacing a weak old password after login: the new password is checked, sent as the account's
 * password and used to log in again.
 */
public class OldPassStrategy implements PassStrategy {
    @Override
    public void update(String mobile, String passwordMd5, String code, String psw, UpgradeCallback callback) {
        CacheFactory.obtainUseCase(PasswordValidator.class).verifyOldPassword(psw, callback);
    }
}
