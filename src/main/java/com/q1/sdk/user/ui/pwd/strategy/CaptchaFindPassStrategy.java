package com.q1.sdk.user.ui.pwd.strategy;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.user.callback.UpgradeCallback;
import com.q1.sdk.user.listener.ChangePasswordErrorCallback;
import com.q1.sdk.user.login.PasswordValidator;

/**
 * A new password in the find-password flow: changed with the sms code sent to the account's
 * phone, then used to log in. A code the server no longer accepts is reported to the callback.
 */
public class CaptchaFindPassStrategy implements PassStrategy {
    static final String CODE_EXPIRED = "验证码已失效，请重新获取";

    @Override
    public void update(String mobile, String passwordMd5, String code, String psw, final UpgradeCallback callback) {
        CacheFactory.obtainUseCase(PasswordValidator.class).changePasswordWithCode(mobile, psw, code, callback,
                new ChangePasswordErrorCallback() {
                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.onRequestFailed(CODE_EXPIRED);
                        }
                    }
                });
    }
}
