package com.q1.sdk.user.ui.pwd.strategy;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.user.callback.UpgradeCallback;
import com.q1.sdk.user.login.PasswordValidator;

/**
 * A new password after binding or changing the phone: changed with the current password, then
 * used to log in again.
 */
public class BindChangePassStrategy implements PassStrategy {
    @Override
    public void update(String mobile, String passwordMd5, String code, String psw, UpgradeCallback callback) {
        CacheFactory.obtainUseCase(PasswordValidator.class).changePassword(passwordMd5, psw, callback);
    }
}
