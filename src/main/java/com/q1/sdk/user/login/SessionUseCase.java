/*
 * Keeps a signed-in user's session alive, either by refreshing it with the stored access and
 * refresh tokens or by logging in again with an account and password. Both paths check their
 * inputs first and answer -1101 without a request when a value is empty. Each server answer is
 * reported to Q1Logger under the login tag before the optional LoginCallback2 hears it. A
 * successful refresh also refreshes user info through NoUiLoginUseCase and updates the stored
 * account before the callback runs.
 */
package com.q1.sdk.user.login;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.auth.LoginRequest;
import com.q1.sdk.user.callback.LoginCallback2;
import com.q1.sdk.user.repository.AccountRepository;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.repository.UserRepository2;
import com.q1.sdk.user.request.RequestLoginRepository;
import com.q1.sdk.user.url.UserApi;

/**
 * Every method except login first asks PatchProxy whether a patch handles the call, and returns
 * early (or returns the patch's result) when it does.
 */
public class SessionUseCase implements IUseCase {
    public static ChangeQuickRedirect changeRedirect;
    private static final String TAG = "SessionUseCase.";

    /**
     * The tag from Q1LoginObject labels every report this class sends.
     */
    private Q1Tag getTag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 2602, new Class[0], Q1Tag.class);
        if (proxyResult.isSupported) {
            return (Q1Tag) proxyResult.result;
        }
        return Q1Object.Q1LoginObject.getTag();
    }

    public void refreshSession(boolean fromGame, LoginCallback2 callback) {
        if (PatchProxy.proxy(new Object[]{new Byte(fromGame ? (byte) 1 : 0), callback}, this, changeRedirect, false, 2600, new Class[]{Boolean.TYPE, LoginCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both tokens are read from UserRepository at call time, so a refresh uses whatever was
        // stored last.
        String accessToken = CacheFactory.obtainRepository(UserRepository.class).getAccessToken();
        refreshSession(fromGame, CacheFactory.obtainRepository(UserRepository.class).getRefreshToken(), accessToken, callback);
    }

    public void refreshSession(final boolean fromGame, String refreshToken, String accessToken, final LoginCallback2 callback) {
        if (PatchProxy.proxy(new Object[]{new Byte(fromGame ? (byte) 1 : 0), refreshToken, accessToken, callback}, this, changeRedirect, false, 2601, new Class[]{Boolean.TYPE, String.class, String.class, LoginCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Either token being null or empty stops the refresh; with a null callback the failure is
        // only logged.
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(refreshToken)) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "SessionUseCase.refreshSession() accessToken or refreshToken is null");
            if (callback != null) {
                callback.onFailure(-1101, "token is null");
                return;
            }
            return;
        }
        // fromGame is passed through to the repository unchanged; the anonymous callback below is
        // where every result of the refresh is handled.
        RequestLoginRepository.getInstance().refreshSession(accessToken, refreshToken, new InnerCallback() {
            public static ChangeQuickRedirect changeRedirect;

            // Order: report success, refresh user info from the entity, rebuild the account entry
            // from UserRepository2's user info, then notify the caller.
            public void onSessionRefreshed(LoginEntity entity, String logicMsg) {
                if (PatchProxy.proxy(new Object[]{entity, logicMsg}, this, changeRedirect, false, 2604, new Class[]{LoginEntity.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Q1Logger.report(ReportConstants.REQUEST_REFRESH_SESSION_SUC, ReportUtils.getPropertiesMap(logicMsg, 0), SessionUseCase.this.getTag());
                CacheFactory.obtainUseCase(NoUiLoginUseCase.class).refreshUserInfo(entity);
                CacheFactory.obtainRepository(AccountRepository.class).updateAccount(CacheFactory.obtainRepository(UserRepository2.class).getUserInfo());
                LoginCallback2 loginCallback = callback;
                if (loginCallback != null) {
                    loginCallback.onSuccess(entity);
                }
            }

            @Override
            public void onSuccess(Object data, String logicMsg) {
                if (PatchProxy.proxy(new Object[]{data, logicMsg}, this, changeRedirect, false, 2606, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The data is cast to LoginEntity; a non-null value of another type would throw
                // ClassCastException here.
                onSessionRefreshed((LoginEntity) data, logicMsg);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMsg}, this, changeRedirect, false, 2605, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Q1Logger.report(ReportConstants.REQUEST_REFRESH_SESSION_FAILED, ReportUtils.getPropertiesMap(errorMsg, errorCode), SessionUseCase.this.getTag());
                // A failed refresh shows the server's message as a tip on the current activity
                // before the callback gets the same code and text.
                Q1ToastUtils.showServerTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), errorMsg);
                LoginCallback2 loginCallback = callback;
                if (loginCallback != null) {
                    loginCallback.onFailure(errorCode, errorMsg);
                }
            }
        }, fromGame);
    }

    /**
     * Logs in again with a kept account and password (auto login). The answer is stored like
     * every account login (session, user, account list) before the callback hears it. Without
     * both values no request is sent and callback gets -1101.
     */
    public void login(boolean fromGame, String username, String password, final LoginCallback2 callback) {
        Q1LogUtils.i(getTag(), TAG + "login() fromGame = " + fromGame);
        // The method returns here whether or not a callback was given, so no request is built.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, TAG + "login() username or password is null");
            if (callback != null) {
                callback.onFailure(-1101, "username or password is null");
            }
            return;
        }
        // loginType 2 is fixed for this path; the request carries the plain username and password
        // and the callback that reports and forwards the result.
        LoginRequest request = LoginRequest.builder().loginType(2).username(username).password(password)
                .callback(new InnerCallback<LoginEntity>() {
                    @Override
                    public void onSuccess(LoginEntity entity, String logicMsg) {
                        Q1Logger.report(ReportConstants.REQUEST_ACCOUNT_LOGIN_SUC, ReportUtils.getPropertiesMap(logicMsg, 0), SessionUseCase.this.getTag());
                        if (callback != null) {
                            callback.onSuccess(entity);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // Unlike a failed refresh, a failed login shows no tip here; it is only
                        // reported and handed to the callback.
                        Q1Logger.report(ReportConstants.REQUEST_ACCOUNT_LOGIN_FAILED, ReportUtils.getPropertiesMap(errorMsg, errorCode), SessionUseCase.this.getTag());
                        if (callback != null) {
                            callback.onFailure(errorCode, errorMsg);
                        }
                    }
                }).build();
        // UserApi receives the account and password AES-encrypted by AESHelper, while the request
        // built above keeps the plain values.
        UserApi.getInstance().accountLogin(AESHelper.encrypt(username), AESHelper.encrypt(password), request);
    }
}
