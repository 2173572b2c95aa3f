/*
 * Runs logins that show no screen of their own and records the user info that comes back.
 * autoLogin tries the cached account and password first. Without them it asks AccountUseCase for a
 * recommended account, and if that request fails it falls back to UserSessionUseCase.login. Both
 * credential paths go through loginWithAccount, which sets the auto-login flag and calls
 * AccountValidator with type 6. loginWithMobile validates its input and sends the request through
 * UserApi with an AES-encrypted password; loginAndNotify wraps it to handle one error code and to
 * start the auth check on success. Steps are traced through reportLoginEvent, and refreshUserInfo
 * stores tokens, user info and mobile after a login.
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
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.constants.enums.EventStreamEnum;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.EventStatusEntity;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.usecase.ReportTraceUseCase;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.plugin.utils.PluginTools;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.auth.AuthLogger;
import com.q1.sdk.user.auth.LoginRequest;
import com.q1.sdk.user.auth.MobileLoginCallback;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.entity.RegAccountsEntity;
import com.q1.sdk.user.helper.AddictionTimerHelper;
import com.q1.sdk.user.helper.CaptchaCacheUtil;
import com.q1.sdk.user.logger.UserLogger;
import com.q1.sdk.user.repository.AccountRepository;
import com.q1.sdk.user.repository.UserInfoRepository;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.url.UserApi;
import com.q1.sdk.user.util.UserInfoParser;
import com.q1.sdk.utils.Q1Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class NoUiLoginUseCase implements IUseCase {
    /**
     * Every PatchProxy.proxy guard in this class, including those in the anonymous callbacks, is
     * given a patchRedirect field. When a guard's result is supported, that method's body is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 自动登录：
     * 1、首先取上次登录的账号密码
     * 2、如果没有，则请求一个账号密码
     * 3、如果也失败，直接登录
     */
    public void autoLogin() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2701, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Index 0 is read as the account and index 1 as the password, so the array needs at least
        // two entries. Both must be non-empty for the cached path; an account stored without a
        // password goes to the recommend path.
        String[] accountMsg = CacheFactory.obtainRepository(AccountRepository.class).getAccountManager();
        String account = accountMsg[0];
        String pwd = accountMsg[1];
        // 账号密码不为空 则直接登陆
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
            // The hasCache or noCache event is reported before any request starts. The trace
            // therefore records which path was chosen even if that login later fails.
            reportLoginEvent(EventStreamEnum.Login.hasCache);
            loginWithAccount(account, pwd);
        } else {
            reportLoginEvent(EventStreamEnum.Login.noCache);
            // 获取推荐账号密码
            CacheFactory.obtainUseCase(AccountUseCase.class).requestRecommendAccount(new InnerCallback<RegAccountsEntity>() {
                public static ChangeQuickRedirect patchRedirect;
                @Override
                public void onFailure(int code, String msg) {
                    if (PatchProxy.proxy(new Object[]{code, msg}, this, patchRedirect, false, 2712, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // 直接登录
                    CacheFactory.obtainUseCase(UserSessionUseCase.class).login();
                }
                public void handleAccountsSuccess(RegAccountsEntity accountsEntity, String msg) {
                    if (PatchProxy.proxy(new Object[]{accountsEntity, msg}, this, patchRedirect, false, 2711, new Class[]{RegAccountsEntity.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // 用推荐账号密码登录
                    loginWithAccount(accountsEntity.getAccount(), accountsEntity.getPassword());
                }
                @Override
                public void onSuccess(RegAccountsEntity accountsEntity, String msg) {
                    if (PatchProxy.proxy(new Object[]{accountsEntity, msg}, this, patchRedirect, false, 2713, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // onSuccess only forwards to handleAccountsSuccess, which runs its own guard
                    // before logging in.
                    this.handleAccountsSuccess(accountsEntity, msg);
                }
            });
        }
    }

    /**
     * 检查网络后发起登录请求
     */
    public void requestLogin(InnerCallback<LoginEntity> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, patchRedirect, false, 2700, new Class[]{InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no network, the callback gets -10000 and the q1_hint_network text at once, and no
        // request is built.
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.BC)) {
            callback.onFailure(-10000, ResUtils.getString(R.string.q1_hint_network));
            return;
        }
        // Type 4 is fixed for this request. The callback travels inside the LoginRequest, so the
        // result reaches the caller through UserApi, not through a return value.
        LoginRequest request = LoginRequest.builder().type(4).callback(callback).build();
        UserApi.getInstance().login(request);
    }


    /**
     * 用账号密码登录
     */
    private void loginWithAccount(String userName, String pwd) {
        if (PatchProxy.proxy(new Object[]{userName, pwd}, this, patchRedirect, false, 2702, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The auto-login flag is set before the request is sent and stays set if the login fails.
        CacheFactory.obtainRepository(UserRepository.class).setAutoLogin(true);
        CacheFactory.obtainUseCase(AccountValidator.class).login(userName, pwd, 6, new InnerCallback<LoginEntity>() {
            public static ChangeQuickRedirect patchRedirect;
            public void handleLoginSuccess(LoginEntity loginEntity, String msg) {
                if (PatchProxy.proxy(new Object[]{loginEntity, msg}, this, patchRedirect, false, 2714, new Class[]{LoginEntity.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Success here only reports REQUEST_ACCOUNT_LOGIN_SUC with code 0 under the login
                // tag; loginEntity itself is not used in this method.
                Q1Logger.report(ReportConstants.REQUEST_ACCOUNT_LOGIN_SUC, ReportUtils.getPropertiesMap(msg, 0), getLoginTag());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, patchRedirect, false, 2715, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The server code and message are reported first, then msg is shown as a server
                // tip on the current activity.
                Q1Logger.report(ReportConstants.REQUEST_ACCOUNT_LOGIN_FAILED, ReportUtils.getPropertiesMap(msg, code), getLoginTag());
                Q1ToastUtils.showServerTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
            }

            @Override
            public void onSuccess(LoginEntity loginEntity, String msg) {
                if (PatchProxy.proxy(new Object[]{loginEntity, msg}, this, patchRedirect, false, 2716, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                this.handleLoginSuccess(loginEntity, msg);
            }
        });
    }


    private Q1Tag getLoginTag() {
        // The tag from the PatchProxy result is returned when that result is supported. Otherwise
        // the tag comes from Q1LoginObject, and both report calls in loginWithAccount use it.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2703, new Class[0], Q1Tag.class);
        if (result.isSupported) {
            return (Q1Tag) result.result;
        }
        return Q1Object.Q1LoginObject.getTag();
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo(LoginEntity loginEntity) {
        if (PatchProxy.proxy(new Object[]{loginEntity}, this, patchRedirect, false, 2704, new Class[]{LoginEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // refreshInfo opens the trace, and it ends with either refreshInfoFail or refreshInfoSuc.
        reportLoginEvent(EventStreamEnum.Login.refreshInfo);
        // setNeedLogin(false) and saveTokens run before the access token is checked. An empty
        // token is still saved, and needLogin stays cleared even when the refresh is abandoned
        // below.
        CacheFactory.obtainRepository(UserRepository.class).setNeedLogin(false);
        CacheFactory.obtainRepository(UserRepository.class).saveTokens(loginEntity.getAccessToken(), loginEntity.getRefreshToken());
        String session = loginEntity.getAccessToken();
        if (TextUtils.isEmpty(session)) {
            reportLoginEvent(EventStreamEnum.Login.refreshInfoFail);
            UserLogger.log("refresh failed");
            return;
        }
        // The raw access token is parsed into the UserInfo, then realName and mobile from the
        // login response are set on it.
        UserInfo userInfo = UserInfoParser.parseUserInfo(session);
        userInfo.setRealName(loginEntity.getRealName());
        userInfo.setMobile(loginEntity.getMobile());
        userInfo.setSession(session); // session 是原始的token

        // 保存抖音openId
        String dyOpenId = null;
        // The DouYin openId comes from the response's history account info when that info exists,
        // and otherwise from GameConfigRepository; either source may give null.
        if (loginEntity.getDouYinHistoryAccountInfo() != null) {
            dyOpenId = loginEntity.getDouYinHistoryAccountInfo().getSdkOpenId();
        } else {
            dyOpenId = CacheFactory.obtainRepository(GameConfigRepository.class).getDouYinSdkOpenId();
        }
        // Only for a channel SDK is the openId wrapped as JSON under douYin_open_id into openInfo
        // and the info saved with setUserInfoWithU8. Otherwise openInfo is left unset and
        // setUserInfo is used.
        if (PluginTools.isChannelSDK()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("douYin_open_id", dyOpenId);
                userInfo.setOpenInfo(jsonObject.toString());
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "douYin_open_id = " + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Q1LogUtils.d(Q1Tag.Q1_LOGIN, "douYin_open_id = " + dyOpenId);

            CacheFactory.obtainRepository(UserInfoRepository.class).setUserInfoWithU8(userInfo);
        } else {
            CacheFactory.obtainRepository(UserInfoRepository.class).setUserInfo(userInfo);
        }
        // The mobile is read back from the stored UserInfo, and only a non-empty value is passed
        // to saveMobile.
        String mobile = userInfo.getMobileNumber();
        if (!TextUtils.isEmpty(mobile)) {
            CacheFactory.obtainRepository(UserRepository.class).saveMobile(userInfo.getMobileNumber());
        }
        // The addiction timer is reset after the new user info is stored and before refreshInfoSuc
        // is reported.
        AddictionTimerHelper.getInstance().reset();
        reportLoginEvent(EventStreamEnum.Login.refreshInfoSuc);
    }

    /**
     * 手机号登录
     *
     * @param mobile       手机号
     * @param verifyCode
     * @param password     密码
     * @param accessToken
     * @param isOneKeyType
     * @param callback
     */
    public void loginWithMobile(String mobile, String verifyCode, String password, String accessToken, int isOneKeyType, InnerCallback<LoginEntity> callback) {
        if (PatchProxy.proxy(new Object[]{mobile, verifyCode, password, accessToken, new Integer(isOneKeyType), callback}, this, patchRedirect, false, 2706, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE, InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or non-numeric mobile shows the BC_PARAM_10 toast, logs its code and message,
        // and returns. The callback is not called in this case.
        if (TextUtils.isEmpty(mobile) || !Q1Utils.isNumeric(mobile)) {
            ToastCode msg = ToastCode.getLoginCode(ToastCode.CodeFrom.BC, ToastCode.CodeDetailLogin.BC_PARAM_10);
            Q1ToastUtils.showTipsAndReport(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
            AuthLogger.log(msg.errorCode, msg.errorMsg);
            return;
        }
        // 校验账号
        if (!CacheFactory.obtainUseCase(AccountValidator.class).checkAccount(verifyCode, ToastCode.CodeModule.LOGIN)) {
            return;
        }
        // 校验密码
        if (!CacheFactory.obtainUseCase(PasswordValidator.class).isValidPassword(password, ToastCode.CodeModule.LOGIN)) {
            return;
        }
        // 校验验证码
        if (!CacheFactory.obtainUseCase(CaptchaUseCase.class).checkCaptchaInput(accessToken, ToastCode.CodeModule.LOGIN)) {
            return;
        }
        // MobileLoginCallback is given verifyCode along with the caller's callback. Only the
        // password is AES-encrypted before the call; the mobile, verifyCode and accessToken are
        // sent as given.
        MobileLoginCallback loginCallback = new MobileLoginCallback(verifyCode, callback);
        UserApi.getInstance().loginWithMobile(mobile, verifyCode, AESHelper.encrypt(password), accessToken, isOneKeyType, loginCallback);
    }


    /**
     * 登陆后回调也处理
     * code：100201442 时跳转页面
     *
     * @param callback
     */
    public void loginAndNotify(String mobile, String verifyCode, String password, String accessToken, int isOneKeyType,
                               InnerCallback<LoginEntity> callback) {
        if (PatchProxy.proxy(new Object[]{mobile, verifyCode, password, accessToken, new Integer(isOneKeyType), callback}, this, patchRedirect, false, 2707, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE, InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // This wrapper callback sits between loginWithMobile and the caller. The outer callback is
        // reached only through it, and only in the cases handled below.
        loginWithMobile(mobile, verifyCode, password, accessToken, isOneKeyType, new InnerCallback<LoginEntity>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onFailure(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, patchRedirect, false, 2718, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Code 100201442 opens the ACCOUNT_JUMP page with verifyCode as the account and
                // does not notify the callback. Any other code shows the server tip and forwards
                // the failure when the callback is not null.
                if (code == 100201442) {
                    JumpBuilder builder = new JumpBuilder();
                    builder.setAccount(verifyCode);
                    UIManager.getInstance().show(UiPages.ACCOUNT_JUMP, builder);
                } else {
                    Q1ToastUtils.showServerTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
                    if (callback != null) {
                        callback.onFailure(code, msg);
                    }
                }
            }
            public void handleSuccess(LoginEntity loginEntity, String msg) {
                if (PatchProxy.proxy(new Object[]{loginEntity, msg}, this, patchRedirect, false, 2717, new Class[]{LoginEntity.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An isOneKeyType of 1 clears the cached captcha. startAuthCheck runs on every
                // success, and always before the caller's onSuccess.
                if (isOneKeyType == 1) {
                    CaptchaCacheUtil.clear();
                }
                CacheFactory.obtainUseCase(LoginFlowUseCase.class).startAuthCheck();
                // 需要回调
                if (callback != null) {
                    callback.onSuccess(loginEntity, msg);
                }
            }
            @Override
            public void onSuccess(LoginEntity loginEntity, String msg) {
                if (PatchProxy.proxy(new Object[]{loginEntity, msg}, this, patchRedirect, false, 2719, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                this.handleSuccess(loginEntity, msg);
            }
        });
    }




    /**
     * 显示人机验证
     * code：100201458
     *
     * @param content code 的描述
     * @param type    调用方式
     * @param code    错误码，符合条件
     */
    public void showSlidingVerify(String content, int type, int code) {
        if (PatchProxy.proxy(new Object[]{content, new Integer(type), new Integer(code)}, this, patchRedirect, false, 2708, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        boolean isOpenSlidingVerify = CacheFactory.obtainUseCase(ConfigUseCase.class).isOpenSlidingVerify();
        // Both the config switch and the exact code 100201458 must hold, otherwise nothing is
        // shown. content and type are passed to the page unchanged.
        if (isOpenSlidingVerify && code == 100201458) {
            UIManager.getInstance().show(UiPages.SLIDING_VERIFY, content, type);
        }
    }

    private void reportLoginEvent(EventStreamEnum.Login login) {
        if (PatchProxy.proxy(new Object[]{login}, this, patchRedirect, false, 2705, new Class[]{EventStreamEnum.Login.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each trace event carries only the enum constant's name; for example, Login.hasCache is
        // sent as "hasCache".
        CacheFactory.obtainUseCase(ReportTraceUseCase.class).reportTraceEvent(new EventStatusEntity(login.name()));
    }

}
