/*
 * Checks, under Robolectric with a plain Application, the rules the user module keeps in its
 * cached repositories and callbacks. These cover stored login type and first-login state, when a
 * session counts as logged in, the captcha throttle per phone and purpose, the one-key login
 * switch, the once-per-login real-name tip, LoginRequest's builders, and how callbacks route
 * generic calls to page-facing methods. setUp binds the context and cache before obtaining any
 * repository, then resets the login info, saved account, user info and captcha marks, so each test
 * starts from the same state.
 */
package com.q1.sdk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.auth.LoginRequest;
import com.q1.sdk.user.callback.CaptchaCallback;
import com.q1.sdk.user.callback.LoginCallback2;
import com.q1.sdk.user.callback.RealNameCallback;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.helper.CaptchaCacheUtil;
import com.q1.sdk.user.repository.AuthRepository;
import com.q1.sdk.user.repository.AutoLoginRepository;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.repository.UserRepository2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Rules of the user module's stored login state, captcha throttle and result callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserModuleRulesTest {

    /**
     * Reset in setUp because its values are read back from shared preferences, as the first-login
     * test shows by writing UserRepository_ keys directly.
     */
    private UserRepository session;

    @Before
    public void setUp() {
        // The context wrapper and cache are set up before CacheFactory hands out a repository.
        Application app = RuntimeEnvironment.getApplication();
        Q1ContextWrapper.setContext(app);
        Q1CacheUtils.init(app);
        session = CacheFactory.obtainRepository(UserRepository.class);
        // Empty login info, needLogin true and autoLogin false form the logged-out baseline the
        // tests start from.
        session.setLoginInfo("", "");
        session.setNeedLogin(true);
        session.setAutoLogin(false);
        session.setSavedAccount("", "");
        CacheFactory.obtainRepository(UserRepository2.class).setUserInfo2(null);
        CaptchaCacheUtil.clear();
    }

    @Test
    public void firstLoginUntilALoginWayIsStored() {
        // Setting both preference keys to null leaves no stored login type, so getLastLoginType
        // falls back to NO_LOGIN_TYPE.
        Q1CacheUtils.setSPreferencesData("UserRepository_LoginType", null);
        Q1CacheUtils.setSPreferencesData("UserRepository_LoginTimes", null);
        assertEquals(UserRepository.NO_LOGIN_TYPE, session.getLastLoginType());
        assertTrue(session.isFirstLogin());
        // Saving login type 2 both sets the last type and ends the first-login state.
        session.saveLoginType(2);
        assertEquals(2, session.getLastLoginType());
        assertFalse(session.isFirstLogin());
    }

    @Test
    public void loggedInNeedsAStoredLoginTokensAndAUser() {
        // Tokens alone are not enough. isLoggedIn stays false until needLogin is false and a
        // UserInfo2 with a user id is stored.
        session.saveTokens("access", "refresh");
        assertFalse(session.isLoggedIn());
        session.setNeedLogin(false);
        assertFalse(session.isLoggedIn());
        UserInfo user = new UserInfo();
        user.setUserId("10001");
        CacheFactory.obtainRepository(UserRepository2.class).setUserInfo2(user);
        assertTrue(session.isLoggedIn());
        // getSession returns the access token given to saveTokens, and getRefreshToken returns the
        // refresh token.
        assertEquals("access", session.getSession());
        assertEquals("refresh", session.getRefreshToken());
        // Clearing the login info ends the session.
        session.setLoginInfo("", "");
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void captchaIsNotResentWithinTheIntervalForTheSamePhoneAndPurpose() {
        // The throttle is per phone and purpose. Marking 13800000000 for purpose 1 blocks only
        // that pair; purpose 2 and another phone may still request, and clear lifts the block.
        assertTrue(CaptchaCacheUtil.canRequest("13800000000", 1));
        CaptchaCacheUtil.markCaptchaSent("13800000000", 1);
        assertFalse(CaptchaCacheUtil.shouldSendCaptcha("13800000000", 1));
        assertTrue(CaptchaCacheUtil.canRequest("13800000000", 2));
        assertTrue(CaptchaCacheUtil.canRequest("13900000000", 1));
        CaptchaCacheUtil.clear();
        assertTrue(CaptchaCacheUtil.canRequest("13800000000", 1));
    }

    @Test
    public void oneKeyLoginOnlyAfterThePrefetchSettledAvailable() {
        // One-key login needs both the available flag and support status 2. Status 1 with
        // availability on still gives false.
        AutoLoginRepository autoLogin = CacheFactory.obtainRepository(AutoLoginRepository.class);
        autoLogin.setOneKeyAvailable(false);
        autoLogin.setSupportStatus(1);
        assertFalse(autoLogin.isOneKeyLogin());
        autoLogin.setOneKeyAvailable(true);
        assertTrue(autoLogin.isOneKeyLoginAvailable());
        assertFalse(autoLogin.isOneKeyLogin());
        autoLogin.setSupportStatus(2);
        assertTrue(autoLogin.isOneKeyLogin());
    }

    @Test
    public void realNameTipIsShownOncePerLogin() {
        // After setLoggedIn, the first isAuthTipShown call answers false and the next true.
        // Calling setLoggedIn again starts the cycle over.
        AuthRepository auth = CacheFactory.obtainRepository(AuthRepository.class);
        auth.setLoggedIn(false);
        assertFalse(auth.isAuthTipShown());
        assertTrue(auth.isAuthTipShown());
        auth.setLoggedIn(false);
        assertFalse(auth.isAuthTipShown());
    }

    @Test
    public void loginRequestKeepsWayAccountAndPassword() {
        // The fluent builder's password comes back from getChannelId, as asserted.
        // Builder.setLoginType is a second way to set the login type.
        LoginRequest request = LoginRequest.builder().type(4).username("guest").password("pw").build();
        assertEquals(4, request.getLoginType());
        assertEquals("guest", request.getAccountName());
        assertEquals("pw", request.getChannelId());
        assertEquals(9, new LoginRequest.Builder().setLoginType(9).build().getLoginType());
    }

    @Test
    public void captchaResultsReachTheNamesThePagesImplement() {
        final List<String> seen = new ArrayList<>();
        // Only the page-facing methods are implemented; the test calls the generic names to check
        // that each one forwards.
        CaptchaCallback bindPage = new CaptchaCallback() {
            @Override
            public void onCaptchaSent(String s) {
                seen.add("sent:" + s);
            }

            @Override
            public void onCaptchaError(String s) {
                seen.add("error:" + s);
            }

            @Override
            public void onRequestResult(boolean success, String uniqueId, int code, String info) {
                seen.add("result:" + success + ":" + code);
            }
        };
        // onCodeSent reaches onCaptchaSent and onCodeFailed reaches onCaptchaError. onCodeResult
        // reaches onRequestResult with its success flag and code.
        bindPage.onCodeSent("ok");
        bindPage.onCodeFailed("busy");
        bindPage.onCodeResult(false, "busy", 7, "7");
        assertEquals("[sent:ok, error:busy, result:false:7]", seen.toString());
    }

    @Test
    public void sessionAndRealNameResultsReachThePageNames() {
        final List<String> seen = new ArrayList<>();
        LoginCallback2 wayPage = new LoginCallback2() {
            @Override
            public void onLoginSuccess(LoginEntity entity) {
                seen.add("login");
            }

            @Override
            public void onLoginFail(int code, String msg) {
                seen.add("fail:" + code);
            }
        };
        // onSuccess forwards to onLoginSuccess, and onFailure forwards to onLoginFail with its
        // code.
        wayPage.onSuccess(new LoginEntity());
        wayPage.onFailure(-1101, "token is null");
        RealNameCallback realNamePage = new RealNameCallback() {
            @Override
            public void onAccountLocked() {
                seen.add("locked");
            }

            @Override
            public void onAuthFailed(int code, String info) {
                seen.add("authError:" + code);
            }
        };
        // The no-argument onAuthFailed is routed to onAccountLocked, and onAuthError is routed to
        // the two-argument onAuthFailed.
        realNamePage.onAuthFailed();
        realNamePage.onAuthError(99, "retry");
        assertEquals("[login, fail:-1101, locked, authError:99]", seen.toString());
    }
}
