/*
 * Chooses two strategies at construction and delegates to them. The upgrade strategy depends on
 * whether the password config marks a new user; the password strategy depends on the session's
 * bind flow type. start, stop and cancel go to the upgrade strategy, and update goes to the
 * password strategy. Each delegating method logs an error and returns when its strategy is null.
 */
package com.q1.sdk.user.ui.pwd.strategy;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.callback.UpgradeCallback;
import com.q1.sdk.user.constants.enums.bind.BindFlowType;
import com.q1.sdk.user.helper.UserSessionState;
import com.q1.sdk.user.repository.PasswordConfigRepository;

public class UpgradeStrategyHelper {
    /**
     * Assigned in the constructor: NewUserUpgradeStrategy for new users, otherwise
     * CaptchaUpgradeStrategy.
     */
    private UpgradeStrategy upgradeStrategy;
    /**
     * Stays null when the flow type is null or is any value other than the three handled cases.
     */
    private PassStrategy passStrategy;

    public UpgradeStrategyHelper() {
        if (CacheFactory.obtainRepository(PasswordConfigRepository.class).isNewUser()) {
            upgradeStrategy = new NewUserUpgradeStrategy();
        }else {
            upgradeStrategy = new CaptchaUpgradeStrategy();
        }

        // The flow type is read once here, so later session changes do not affect this helper.
        BindFlowType type = UserSessionState.getInstance().getLoginCallback();
        if (type != null) {
            switch (type) {
                case UPDATE_OLD_PASS:
                    passStrategy = new OldPassStrategy();
                    break;
                case BIND_CHANGE_PASS:
                    passStrategy = new BindChangePassStrategy();
                    break;
                case UPDATE_CAPTCHA_FIND_PASS:
                    passStrategy = new CaptchaFindPassStrategy();
                    break;
            }
            
        }
    }

    public void start() {
        if (null == upgradeStrategy) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "IUpgradeStrategy 实例化异常");
            return;
        }

        upgradeStrategy.start();
    }

    /**
     * 请求验证码重置密码成或者旧密码升级
     */
    public void update(String mobile, String passwordMd5, String code, String psw, UpgradeCallback callback) {
        // When no password strategy was chosen, the callback is never invoked and the caller gets
        // no result.
        if (null == passStrategy) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "IUpgradeStrategy 实例化异常");
            return;
        }

        passStrategy.update(mobile,passwordMd5, code, psw, callback);
    }

    public void stop () {
        if (null == upgradeStrategy) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "IUpgradeStrategy 实例化异常");
            return;
        }
        upgradeStrategy.stop();
    }

    public void cancel () {
        if (null == upgradeStrategy) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "IUpgradeStrategy 实例化异常");
            return;
        }
        upgradeStrategy.cancel();
    }
}
