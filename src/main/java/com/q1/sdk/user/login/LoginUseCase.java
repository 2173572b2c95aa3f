/*
 * Checks phone numbers and starts a phone login. showLoginError sends each error to the right
 * place by module: the login report, the binding flow's result, or a plain toast. loginByPhone
 * checks the captcha, then either opens the confirm page or sends the login request, whose result
 * goes to the listener through LoginAuthCallback.
 */
package com.q1.sdk.user.login;

import android.app.Activity;
import android.text.TextUtils;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.constants.enums.EventStreamEnum;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.EventStatusEntity;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ReportTraceUseCase;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.auth.AuthLogger;
import com.q1.sdk.user.auth.LoginAuthCallback;
import com.q1.sdk.user.auth.LoginRequest;
import com.q1.sdk.user.callback.LoginCallback;
import com.q1.sdk.user.constant.MenuConditionType;
import com.q1.sdk.user.entity.DouYinHistoryAccountInfo;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.entity.LoginPageInfo;
import com.q1.sdk.user.entity.ThirdEntity;
import com.q1.sdk.user.callback.LoginStatusCallback;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.url.UserApi;
import com.q1.sdk.utils.DouYinConfigInfo;
import com.q1.sdk.utils.MatcherUtils;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.Q1MetaUtils;
import java.util.HashMap;

/**
 * @functionDesc：登陆用例，处理SDK登陆业务逻辑，各种登陆方式打通
 **/
public class LoginUseCase implements IUseCase {

    /**
     * For BIND_PHONE, the error is also passed to BindingUseCase, so a pending binding flow gets a
     * result as well as the toast.
     */
    private void showLoginError(ToastCode.CodeModule type, ToastCode.CodeDetailLogin codeDetail) {
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        switch (type) {
            case LOGIN:
                ToastCode toastCode = ToastCode.getLoginCode(ToastCode.CodeFrom.BC, codeDetail);
                Q1ToastUtils.showTipsAndReport(activity, toastCode);
                AuthLogger.reportLoginError(toastCode.errorCode, toastCode.errorMsg);
                break;
            case BIND_PHONE:
                ToastCode bindToastCode = ToastCode.getBindCode(ToastCode.CodeFrom.BC, codeDetail);
                Q1ToastUtils.showTipsAndReport(activity, bindToastCode);
                CacheFactory.obtainUseCase(BindingUseCase.class).reportBindError(bindToastCode.errorCode,bindToastCode.errorMsg);
                break;
            default:
                Q1ToastUtils.showTips(activity, codeDetail.msg());
                break;
        }
    }

    /**
     * For example, "" shows BC_PARAM_04, and "12345" fails isNumber11 and shows BC_PARAM_06.
     * Either way a toast is shown before false is returned.
     */
    public boolean isValidPhone(String phone, ToastCode.CodeModule type) {
        if (TextUtils.isEmpty(phone)) {
            showLoginError(type, ToastCode.CodeDetailLogin.BC_PARAM_04);
            return false;
        } else if (!MatcherUtils.isNumber11(phone)) {
            showLoginError(type, ToastCode.CodeDetailLogin.BC_PARAM_06);
            return false;
        }
        return true;
    }
    /**
     * Only the captcha is checked here, not the phone. Without isOneClick, the method shows the
     * confirm page with the phone and captcha and returns before any network request, so the
     * listener is not called on that path.
     */
    public void loginByPhone(ToastCode.CodeModule type, String phone, String captcha, boolean isOneClick, LoginCallback<LoginEntity> listener) {
        CaptchaUseCase captchaUseCase = CacheFactory.obtainUseCase(CaptchaUseCase.class);
        if (!captchaUseCase.checkCaptchaInput(captcha, type)) {
            return;
        }

        if (!isOneClick) {
            UIManager.getInstance().show(UiPages.LOGIN_CONFIRM, new LoginPageInfo(LoginPageInfo.LoginType.ACCOUNT, phone, captcha));
            return;
        }

        if (!NetWorkUtils.getNetworkStatus(type, ToastCode.CodeFrom.BC)) {
            return;
        }

        LoginAuthCallback phoneLoginAuthCallback = new LoginAuthCallback(phone, 1, listener);
        // The phone is encrypted and the captcha is sent as given; the listener gets the result
        // through LoginAuthCallback.
        UserApi.getInstance().loginByPhone(AESHelper.encrypt(phone), captcha, false, 4, phoneLoginAuthCallback);
    }


    /**
     * 微信登陆
     **/
    public void loginWithWeChat() {
        CacheFactory.obtainUseCase(WeChatAuthManager.class).login(new LoginCallback<String>() {
            @Override
            public void onSuccess(String data, String sdkOpenId) {
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "wxLogin onSuccess:" + sdkOpenId);
                // This runs before the success event is reported, so WXTokenSuc is recorded even
                // if the backend login is skipped for empty data, bad JSON or no network.
                loginWithThirdToken(ToastCode.CodeFrom.WEIXIN, data, sdkOpenId, MenuConditionType.WECHAT,
                        7, Q1MetaUtils.getWxAppId(), 105);
                reportLoginEvent(EventStreamEnum.Login.WXTokenSuc);
            }

            @Override
            public void onFailure(String errorCode, String source, int devCode, String devMessage) {
                // 错误情况处理
                reportAuthFailed(errorCode, source, devCode, devMessage, MenuConditionType.WECHAT);
                reportLoginEvent(EventStreamEnum.Login.WXTokenFail);
            }
        });
    }

    /**
     * QQ登陆
     **/
    public void loginWithQQ(final LoginStatusCallback callback) {
        CacheFactory.obtainUseCase(QqAuthManagerImpl.class).login2(new LoginCallback<String>() {
            @Override
            public void onSuccess(String data, String sdkOpenId) {
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "qqLogin onSuccess:" + sdkOpenId);
                loginWithThirdToken(ToastCode.CodeFrom.QQ, data, sdkOpenId, MenuConditionType.QQ,
                        8, Q1MetaUtils.getQqAppId(),
                        102);
                reportLoginEvent(EventStreamEnum.Login.QQTokenSuc);
            }

            @Override
            public void onFailure(String errorCode, String source, int devCode, String devMessage) {
                reportAuthFailed(errorCode, source, devCode, devMessage, MenuConditionType.QQ);
                reportLoginEvent(EventStreamEnum.Login.QQTokenFail);
                // The callback is optional and only hears about third-party auth failures. A
                // failed backend login after a QQ token only shows a toast.
                if (callback != null) {
                    callback.onLoginFailed(devCode);
                }
            }
        });

    }

    /**
     * 透传游戏方参数
     **/
    public void loginWithParams(HashMap<String, Object> params) {
        // Game parameters are forwarded only to the DouYin use case.
        CacheFactory.obtainUseCase(DouYinAuthUseCase.class).reportRole(params);
    }

    /**
     * taptap登陆
     **/
    public void loginWithTap() {
        CacheFactory.obtainUseCase(TapAuthManagerImpl.class).login(new LoginCallback<String>() {

            /** Tap登陆 */
            private void doTapTokenLogin(String data, String sdkOpenId) {
                // Empty data returns before thirdAuthSuc is reported. This differs from the shared
                // path, which reports success after its own empty check.
                if (TextUtils.isEmpty(data)) {
                    Q1LogUtils.e(Q1Tag.Q1_LOGIN, "doTapTokenLogin: data is empty");
                    return;
                }
                reportAuthSuccess(0, sdkOpenId, MenuConditionType.TAP);
                ThirdEntity tapEntity = GsonUtils.toBean(data, ThirdEntity.class);
                // Unlike the WeChat and QQ path, a null Tap entity also shows an error toast to
                // the user.
                if (tapEntity == null) {
                    Q1LogUtils.e(Q1Tag.Q1_LOGIN, "tap auth return tapEntity is null:");
                    showLoginError(ToastCode.CodeModule.LOGIN, ToastCode.CodeDetailLogin.TAPTAP_PARAM_01);
                    return;
                }


                if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.TAPTAP)) {
                    return;
                }
                LoginRequest request = new LoginRequest.Builder().setLoginType(9).setCallback(new InnerCallback<LoginEntity>() {
                    @Override
                    public void onSuccess(LoginEntity loginEntity, String mode) {
                        CacheFactory.obtainUseCase(FastLoginUseCase.class).closeAuthPage();
                        CacheFactory.obtainUseCase(FastLoginUseCase.class).onLoginSuccess();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
                    }
                }).build();
                // Tap sends mac_key and client_id along with the access token, so it cannot use
                // loginByThirdToken.
                UserApi.getInstance().loginByTap(tapEntity.getMac_key(), 130, tapEntity.getAccess_token(), tapEntity.getClient_id(), request);
            }

            @Override
            public void onSuccess(String data, String sdkOpenId) {
                // data 含有授权令牌，不写入日志
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "tap onSuccess");
                reportLoginEvent(EventStreamEnum.Login.TapTokenSuc);
                doTapTokenLogin(data, sdkOpenId);

            }

            /**
             * 失败处理
             * @param errorCode 错误码
             * @param source 来源
             * @param devCode 错误码
             * @param devMessage 描述
             **/
            @Override
            public void onFailure(String errorCode, String source, int devCode, String devMessage) {
                reportAuthFailed(errorCode, source, devCode, devMessage, MenuConditionType.TAP);
                reportLoginEvent(EventStreamEnum.Login.TapTokenFail);
            }
        });
    }

    /**
     * 抖音登陆，内部登陆
     **/
    public void loginWithDouYinSdk() {
        CacheFactory.obtainUseCase(DouYinAuthUseCase.class).login(createDouYinCallback());
    }

    /**
     * The returned callback routes a successful DouYin auth into loginWithDouYin and reports the
     * token event afterwards. Failures are reported and answer a pending Douyin auth update; they
     * never reach the caller.
     */
    public LoginCallback createDouYinCallback() {
        return new LoginCallback<String>() {
            @Override
            public void onSuccess(String data, String openId) {
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "douyin Login onSuccess:" + openId);
                loginWithDouYin(data, openId);
                reportLoginEvent(EventStreamEnum.Login.DouYinTokenSuc);
            }

            @Override
            public void onFailure(String errorCode, String source, int devCode, String devMessage) {
                reportAuthFailed(errorCode, source, devCode, devMessage, MenuConditionType.DOUYIN);
                reportLoginEvent(EventStreamEnum.Login.DouYinTokenFail);
                CacheFactory.obtainUseCase(DouYinAuthUseCase.class).answerAuthUpdate(devCode, devMessage);
            }
        };
    }

    public void clearLoginState() {
        // Only DouYin auth info is cleared here. No WeChat, QQ or Tap state is touched.
        CacheFactory.obtainUseCase(DouYinAuthUseCase.class).clearAuthInfo();
    }

    /** 第三方统一回调信息处理，上报成功*/
    private void reportAuthSuccess(int code, String sdkOpenId, String pt) {
        HashMap<String, Object> maps = ReportUtils.getPropertiesMap(sdkOpenId, code);
        maps.put("platform", pt);
        Q1Logger.report("thirdAuthSuc", maps, getLoginTag());
    }

    /** 第三方统一回调信息处理，上报失败*/
    private void reportAuthFailed(String errorCode, String source, int devCode, String devMessage, String pt) {
        // A non-numeric errorCode becomes 0 in the common properties. The raw string is still kept
        // under error_code.
        HashMap<String, Object> maps = ReportUtils.getPropertiesMap(source, ParseUtils.stringToInt(errorCode, 0));
        maps.put("develop_message", devMessage);
        maps.put("develop_code", String.valueOf(devCode));
        maps.put("error_code", errorCode);
        maps.put("platform", pt);
        Q1Logger.report("thirdAuthFailed", maps, getLoginTag());
    }

    /** 第三方登陆请求后台登陆接口*/
    private void loginWithThirdToken(ToastCode.CodeFrom codeFrom, String accessToken, String sdkOpenId, String platform, int visitor, String appId, int loginType) {
        // An empty token returns silently: no thirdAuthSuc report, no toast, and no callback to
        // the caller.
        if (TextUtils.isEmpty(accessToken)) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "doThirdTokenLogin: data is empty, loginType: " + visitor);
            return;
        }
        // This is reported before the payload is parsed, so thirdAuthSuc is still recorded when
        // parsing fails or the network check stops the flow.
        reportAuthSuccess(0, sdkOpenId, platform);
        ThirdEntity tokenEntity = null;
        // A malformed payload is caught here and ends in the null check below, so the request is
        // never sent with a partial entity.
        try {
            tokenEntity = GsonUtils.toBean(accessToken, ThirdEntity.class);
        } catch (Exception e) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "doThirdTokenLogin data 不符合预期格式");
        }
        if (tokenEntity == null) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "doThirdTokenLogin ThirdEntity is null");
            return;
        }
        // Only whether the token is empty is logged. The token value itself stays masked.
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "doThirdTokenLogin ThirdEntity:"
                + (TextUtils.isEmpty(tokenEntity.getAccess_token()) ? "empty" : "***"));

        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, codeFrom)) {
            return;
        }
        LoginRequest request = LoginRequest.builder().setLoginType(visitor).setCallback(new InnerCallback<LoginEntity>() {

            @Override
            public void onSuccess(LoginEntity loginEntity, String mode) {
                CacheFactory.obtainUseCase(FastLoginUseCase.class).closeAuthPage();
                CacheFactory.obtainUseCase(FastLoginUseCase.class).onLoginSuccess();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
            }
        }).build();
        UserApi.getInstance().loginByThirdToken(appId, loginType, tokenEntity.getAccess_token(), tokenEntity.getOpenid(), request);
    }

    /** 事件上报*/
    private void reportLoginEvent(EventStreamEnum.Login event) {
        ReportTraceUseCase useCase = CacheFactory.obtainUseCase(ReportTraceUseCase.class);
        useCase.reportTraceEvent(new EventStatusEntity(event.name()));
    }

    /** 抖音登陆 */
    private void loginWithDouYin(String acc, String sdkOpenId) {
        if (TextUtils.isEmpty(acc)) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "doDouYinThirdLogin: acc is empty");
            return;
        }
        reportAuthSuccess(0, sdkOpenId, MenuConditionType.DOUYIN);
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.DOUYIN)) {
            return;
        }
        // On success, the returned DouYin auth is saved before onLoginSuccess runs.
        LoginRequest params = new LoginRequest.Builder().setLoginType(10).setCallback(new InnerCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity loginEntity, String mode) {
                Q1LogUtils.i(Q1Tag.Q1_LOGIN,
                        "获取用户信息成功，请求后端接口，使用auth_code获取到抖音的openid 和  AccessToken");
                CacheFactory.obtainRepository(UserRepository.class).saveDouYinAuth(loginEntity.getOpenId(), loginEntity.getOpenAccessToken());
                CacheFactory.obtainUseCase(DouYinAuthUseCase.class).answerAuthUpdate(0, mode);
                CacheFactory.obtainUseCase(FastLoginUseCase.class).closeAuthPage();
                CacheFactory.obtainUseCase(FastLoginUseCase.class).onLoginSuccess();
                // History account info is optional. When it is present, its sdkOpenId is stored
                // even if empty, and notifyAccountRecovery then skips the backend call.
                if (loginEntity.getDouYinHistoryAccountInfo() != null) {
                    Q1LogUtils.i(Q1Tag.Q1_LOGIN,
                            "查询抖音历史账号接口成功:" + GsonUtils.toJson(loginEntity.getDouYinHistoryAccountInfo()));
                    CacheFactory.obtainRepository(GameConfigRepository.class).setDouYinSdkOpenId(loginEntity.getDouYinHistoryAccountInfo().getSdkOpenId());
                    notifyAccountRecovery(loginEntity.getDouYinHistoryAccountInfo().getSdkOpenId());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Q1LogUtils.i(Q1Tag.Q1_LOGIN,
                        "获取用户信息成功，请求后端接口失败，" + "errorCode = " + errorCode + ", msg = " + msg);
                CacheFactory.obtainUseCase(DouYinAuthUseCase.class).answerAuthUpdate(errorCode, msg);
                Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), msg);
            }
        }).build();
        UserApi.getInstance().loginByDouYin(DouYinConfigInfo.ConfigJson.getAppId(), acc, params);
    }

    /**
     * 查询boyin历史账号
     **/
    private void queryDouYinHistoryAccount(String openId, String token) {
        // This path stores the sdkOpenId and triggers recovery in the same way as the history
        // branch inside the DouYin login success.
        UserApi.getInstance().queryHistoryAccount(DouYinConfigInfo.ConfigJson.getAppId(), openId, 1, token, new InnerCallback<DouYinHistoryAccountInfo>() {
            @Override
            public void onSuccess(DouYinHistoryAccountInfo historyAccountInfo, String mode) {
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "查询抖音历史账号接口成功:" + GsonUtils.toJson(historyAccountInfo));
                CacheFactory.obtainRepository(GameConfigRepository.class).setDouYinSdkOpenId(historyAccountInfo.getSdkOpenId());
                notifyAccountRecovery(historyAccountInfo.getSdkOpenId());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "查询抖音历史账号接口，请求后端接口失败，" + "errorCode = " + errorCode + ", msg = " + msg);
            }
        });
    }

    /**
     * 抖音历史账号找回成功后，根据返回的sdkOpenId通知后端
     **/
    private void notifyAccountRecovery(String sdkOpenId) {
        // An empty sdkOpenId means there is no earlier DouYin account, so no recovery notice is
        // sent.
        if (TextUtils.isEmpty(sdkOpenId)) {
            Q1LogUtils.i(Q1Tag.Q1_LOGIN, "账号找回成功通知接口，不存在抖音老账号，不需要通知");
            return;
        }
        // The mode is read from the DouYin use case at call time and sent with the recovery
        // notice.
        int mode = CacheFactory.obtainUseCase(DouYinAuthUseCase.class).getMode();
        UserApi.getInstance().recoverAccount(DouYinConfigInfo.ConfigJson.getAppId(), mode, sdkOpenId, new InnerCallback<String>() {
            @Override
            public void onSuccess(String historyAccountInfo, String mode) {
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "账号找回成功通知接口:" + GsonUtils.toJson(historyAccountInfo));
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "账号找回成功通知接口，请求后端接口失败，" + "errorCode = " + errorCode + ", msg = " + msg);
            }
        });
    }

    /**
     * All third-party auth reports share the login tag.
     */
    private Q1Tag getLoginTag() {
        return Q1Object.Q1LoginObject.getTag();
    }
}
