/*
 * Decides which login page or flow to open, and runs a login with saved or given credentials.
 * selectLoginWay tests its cases in a fixed order and the first match wins: share-account login,
 * auto login, first-time no-UI login, then the page picked from the last login type.
 * loginWithSavedAccount reads the stored username and password and hands them to
 * loginWithCredentials. That method's callback reports success, or on failure clears the saved
 * account and starts login again. The class keeps no state of its own; every value comes from
 * repositories and use cases obtained through CacheFactory.
 */
package com.q1.sdk.user.login;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.callback.LoginCallback2;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.model.type.AccountItem;
import com.q1.sdk.user.model.type.LoginType;
import com.q1.sdk.user.repository.AutoLoginRepository;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.repository.UserRepository2;
import com.q1.sdk.user.util.LoginReporter;
import com.q1.sdk.utils.MatcherUtils;

import java.util.HashMap;

/**
 * @Description 登录方式选择
 */
public class LoginWayUseCase implements IUseCase {
    /**
     * Prefix for debug log lines so each message names the method it came from.
     */
    private static final String LOG_PREFIX = "LoginWayUseCase.";

    private Q1Tag getLoginTag() {
        return Q1Object.Q1LoginObject.getTag();
    }

    /**
     * Cached types -200, 4 and 0 are replaced by the configured main page. For example, a cached 4
     * with a configured page of 2 returns 2.
     */
    private int getLoginType() {
        int loginType = CacheFactory.obtainRepository(UserRepository.class).getLastLoginType();
        // 这些类型回退到配置的登录主页
        if (-200 == loginType || loginType == 4 || loginType == 0) {
            loginType = CacheFactory.obtainUseCase(ConfigUseCase.class).getLoginMainPage();
        }
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, LOG_PREFIX + "getLoginType(): " + loginType);
        return loginType;
    }

    public LoginType selectLoginWay(AccountItem... items) {
        // Only the first item is checked. Null or empty varargs count as not from the game, so
        // share and auto login are skipped and selection starts at the no-UI check.
        boolean isFromGame = items != null && items.length > 0 && AccountItem.FROM_GAME.equals(items[0]);
        // 账号分享登录
        if (isFromGame
                && CacheFactory.obtainRepository(UserRepository.class).isShareAccountEnabled()
                && CacheFactory.obtainRepository(UserRepository.class).isFirstLogin()
                && CacheFactory.obtainUseCase(AccountUseCase.class).getShareAccounts().size() > 0) {
            return LoginType.SHARE_ACCOUNT_LOGIN;
        }
        //自动登录
        if (isFromGame && CacheFactory.obtainRepository(UserRepository.class).isAutoLogin()) {
            return LoginType.AUTO_LOGIN;
        }
        //首次无UI登录适配逻辑
        if (shouldShowNoUiLogin(CacheFactory.obtainUseCase(ConfigUseCase.class).getLoginMainPage())) {
            return LoginType.NO_UI_LOGIN;
        }
        //根据登录类型决定当前显示哪个登录页
        int loginType = getLoginType();
        // Each page is returned only if its feature is available; otherwise control falls to
        // OTHER_WAY_LOGIN, e.g. type 1 with phone login disabled. Type 4 is reached only when the
        // configured main page is 4, since getLoginType replaces a cached 4.
        if (loginType == 3 && CacheFactory.obtainRepository(AutoLoginRepository.class).isOneKeyLoginAvailable()) {
            return LoginType.ONE_KEY_LOGIN;
        } else if (loginType == 1 && CacheFactory.obtainUseCase(SecondLoginUseCase.class).isPhoneLoginEnabled()) {
            return LoginType.PHONE_LOGIN;
        } else if (loginType == 2 && CacheFactory.obtainUseCase(SecondLoginUseCase.class).isAccountLoginEnabled()) {
            return LoginType.ACCOUNT_LOGIN;
        } else if (loginType == 4) {
            return LoginType.THIRD_LOGIN;
        } else {
            return LoginType.OTHER_WAY_LOGIN;
        }
    }

    public void loginWithSavedAccount() {
        // The stored values are passed on unchanged, without any empty check here.
        final String username = CacheFactory.obtainRepository(UserRepository.class).getSavedUsername();
        final String password = CacheFactory.obtainRepository(UserRepository.class).getSavedPassword();
        loginWithCredentials(username, password);
    }

    public void loginWithCredentials(String username, String password) {
        CacheFactory.obtainUseCase(SessionUseCase.class).login(false, username, password, new LoginCallback2() {
            @Override
            public void onLoginSuccess(LoginEntity loginEntity) {
                LoginReporter.reportLoginSuccess(false, true);
                CacheFactory.obtainUseCase(LoginFlowUseCase.class).handleLoginComplete();
                // The reported name comes from UserRepository2 after handleLoginComplete, not from
                // the username argument.
                String username = CacheFactory.obtainRepository(UserRepository2.class).getUserInfo().getUserName();
                // Eleven-digit numeric usernames are masked by getStarMobile before they go into
                // the report.
                if (MatcherUtils.isNumber11(username)) {
                    username = StringUtil.getStarMobile(username);
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put(ReportConstants.ACCOUNT, username);
                Q1Logger.report(ReportConstants.Q1_USER_AUTO_SUC, map, getLoginTag());
            }

            @Override
            public void onLoginFail(int code, String msg) {
                Q1Logger.builder(ReportFrom.FROM_SDK, getLoginTag())
                        .action(ReportConstants.Q1_USER_LOGIN_FAIL)
                        .params("resultCode", code)
                        .params("message", msg)
                        .params("loginType", 99)
                        .target(ReportTarget.THINKING_SDK, ReportTarget.THINKING_GAME)
                        .track();
                // Clears the saved credentials so a later loginWithSavedAccount does not retry the
                // same pair, then restarts login through UserSessionUseCase with no account items.
                CacheFactory.obtainRepository(UserRepository.class).setSavedAccount("", "");
                CacheFactory.obtainUseCase(UserSessionUseCase.class).login(new AccountItem[0]);
                LoginReporter.trackRegisterLoginError(msg, code, CacheFactory.obtainRepository(UserRepository.class).getLastLoginType());
                LoginReporter.trackLoginFailed();
            }
        });
    }

    /**
     * 首次无UI登录适配逻辑
     */
    public boolean shouldShowNoUiLogin(int type) {
        boolean isFirstLogin = CacheFactory.obtainRepository(UserRepository.class).isFirstLogin();
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, LOG_PREFIX + "showNoUiLogin() is first login:" + isFirstLogin + "; loginWay = " + type);
        // Returns true only when all of these hold: it is the first login, the type is 2,
        // needFillRandomNoUi is on and account login is enabled. Any one failing gives false.
        if (!isFirstLogin || type != 2 ||
                !CacheFactory.obtainUseCase(ConfigUseCase.class).needFillRandomNoUi() ||
                !CacheFactory.obtainUseCase(SecondLoginUseCase.class).isAccountLoginEnabled()//账号登录关闭
        ) {
            return false;
        } else {
            Q1LogUtils.d(Q1Tag.Q1_LOGIN, "not ui login:");
            return true;
        }
    }
}
