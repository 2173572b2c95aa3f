/*
 * Runs WeChat sign-in through the WeChat OpenSDK. login checks the SDK and the app credentials,
 * then sends a SendAuth request carrying a fresh random state. WXEntryActivity later hands the
 * reply to handleWxIntent, which passes it on to onWxResult. onWxResult checks the state, then
 * either delivers the raw authorisation code (for auth) or exchanges it through UserApi.getWxInfo
 * for user info, delivered as JSON. initConfig reads the configuration lazily, once, and every
 * entry point shares it. The callback stored by the latest login or auth call receives every
 * outcome.
 */
package com.q1.sdk.user.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.callback.LoginCallback;
import com.q1.sdk.user.entity.ThirdEntity;
import com.q1.sdk.user.login.api.DouYinAuthApi;
import com.q1.sdk.user.url.UserApi;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;
import com.q1.sdk.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;

public class WeChatAuthManager implements IUseCase, DouYinAuthApi {
    public static final String TAG = "WeChatAuthManagerImpl";
    /**
     * WeChat app id, read from app metadata by initConfig only when the OpenSDK class can be
     * loaded; otherwise it stays null.
     */
    private String appId;
    private String secret;
    /**
     * True only when WXAPIFactory could be loaded by name; each entry point returns early or falls
     * back when it is false.
     */
    private boolean sdkAvailable;
    /**
     * Makes initConfig probe only once; later calls reuse the first result.
     */
    private boolean configChecked = false;
    /**
     * State sent with the pending SendAuth request. onWxResult accepts only a reply carrying the
     * same value and then clears it, so a second reply with that state is rejected.
     */
    private String authState;

    /**
     * Builds the state from 16 SecureRandom bytes written as 32 lowercase hex digits, two per
     * byte.
     */
    private static String createAuthState() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The byte is signed, so the shift sign-extends and the mask keeps only the high
            // nibble: byte -93 (0xA3) shifts to -6, which masks to 10 and gives 'a'; the next line
            // gives '3'.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16));
            sb.append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /**
     * Probes the classpath for the OpenSDK by class name; a ClassNotFoundException leaves
     * sdkAvailable false and the credentials unread.
     */
    private void initConfig() {
        if(configChecked == false){
            try {
                Class.forName("com.tencent.mm.opensdk.openapi.WXAPIFactory");
                sdkAvailable = true;
                appId = Q1MetaUtils.getWxAppId();
                secret = Q1MetaUtils.getWxSecret();
            } catch (Exception e) {
                sdkAvailable = false;
            }
        }
        // Set outside the if, so even a failed probe is final for this instance.
        configChecked = true;

    }

    public static final int ERROR_DATA_NULL = -101;
    public static final int ERROR_DATA_TYPE = -102;

    /**
     * Overwritten by each login or auth call; handleWxIntent and onWxResult report to whichever
     * callback was set last.
     */
    public LoginCallback loginCallback;

    /** The callback of the pending auth() request; its answer is the code itself. */
    private LoginCallback codeCallback;

    /**
     * Asks WeChat for an authorisation code only (e.g. to bind WeChat to the wallet): the code goes
     * to onSuccess as it is, without the user-info exchange login does. Errors arrive as for login.
     */
    public void auth(LoginCallback<String> callback) {
        // Must be set before login, because login stores the same object in loginCallback;
        // onWxResult compares the two by identity to choose the code-only path.
        codeCallback = callback;
        login(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void login(LoginCallback callback) {
        loginCallback = callback;
        // Checks run in order (SDK present, app id, secret), and each failure reports its own
        // config code before any activity is used.
        initConfig();
        if (!sdkAvailable) {
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, "wx init fail" + sdkAvailable);
            loginCallback.onError(ToastCode.CodeFrom.WEIXIN, ToastCode.CodeDetailLogin.WEIXIN_CONFIG_01);
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "appId is null" + appId);
            loginCallback.onError(ToastCode.CodeFrom.WEIXIN, ToastCode.CodeDetailLogin.WEIXIN_CONFIG_02);
            return;
        }
        if (TextUtils.isEmpty(secret)) {
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, "secret is null" + secret);
            loginCallback.onError(ToastCode.CodeFrom.WEIXIN, ToastCode.CodeDetailLogin.WEIXIN_CONFIG_03);
            return;
        }
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();

        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, appId);
        //将该app注册到微信
        wxapi.registerApp(appId);
        // The SDK and appId checks have already passed here, so this comes down to the OpenSDK's
        // isWXAppInstalled.
        if (isWeChatInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // Each request gets a new state, so a late reply to an earlier request no longer
            // matches.
            authState = createAuthState();
            req.state = authState;
            WXAPIFactory.createWXAPI(activity, appId).sendReq(req);
        } else {
            loginCallback.onError(ToastCode.CodeFrom.WEIXIN, ToastCode.CodeDetailLogin.WEIXIN_PARAM_01);
        }
    }

    @Override
    public void handleWxIntent(WXEntryActivity activity) {
        // A null activity is ignored without reporting anything to the callback.
        if (activity == null) {
            return;
        }
        initConfig();
        if (!sdkAvailable) {
            loginCallback.onError(ToastCode.CodeFrom.WEIXIN, ToastCode.CodeDetailLogin.WEIXIN_CONFIG_01);
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, "wx init fail" + sdkAvailable);
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            loginCallback.onError(ToastCode.CodeFrom.WEIXIN, ToastCode.CodeDetailLogin.WEIXIN_CONFIG_02);
            return;
        }

        Intent intent = activity.getIntent();
        // The handler receives the reply parsed from the intent that started WXEntryActivity;
        // onResp forwards it, then finishes that activity.
        WXAPIFactory.createWXAPI(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), appId).handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                // 请求回调，只记录日志
                Q1LogUtils.w(Q1Tag.Q1_LOGIN, "onReq OK" + baseReq.openId);
            }

            @Override
            public void onResp(BaseResp baseResp) {
                // 微信响应回调，交给onWxResult处理后关闭页面
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "onResp:" + "------" + baseResp.toString());
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "erroe_code:" + "------" + baseResp.errCode);
                onWxResult(baseResp);
                activity.finish();
            }
        });
    }

    @Override
    public void onWxResult(Object data) {
        Q1LogUtils.i(Q1Tag.Q1_LOGIN, "onResultCallback" + sdkAvailable);
        // Returns without touching any callback when the SDK is missing.
        if (!sdkAvailable) {
            return;
        }
        BaseResp baseResp;
        // A null object and a non-BaseResp object both fail under WEIXIN_THIRD_CALLBACK_05, told
        // apart by ERROR_DATA_NULL and ERROR_DATA_TYPE.
        if (data == null) {
            loginCallback.onFailure(ToastCode.CodeFrom.WEIXIN, ToastCode.CodeDetailLogin.WEIXIN_THIRD_CALLBACK_05, ERROR_DATA_NULL, "data为空");
            return;
        } else if (data instanceof BaseResp) {
            baseResp = (BaseResp) data;
        } else {
            baseResp = null;
        }

        if (baseResp == null) {
            loginCallback.onFailure(ToastCode.CodeFrom.WEIXIN, ToastCode.CodeDetailLogin.WEIXIN_THIRD_CALLBACK_05, ERROR_DATA_TYPE, "data类型" + String.valueOf(data.getClass()));
            return;
        }
        Q1LogUtils.i(Q1Tag.Q1_LOGIN, "onResultCallback" + baseResp.toString());


        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "onResp OK");

                // A successful reply that is not a SendAuth.Resp reaches break without any
                // callback.
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String expectedState = authState;
                    // A null expected state means no request is pending, or its reply was already
                    // consumed. A mismatch is reported with ERROR_DATA_TYPE.
                    if (expectedState == null || !expectedState.equals(resp.state)) {
                        Q1LogUtils.w(Q1Tag.Q1_LOGIN, "onResp state mismatch");
                        loginCallback.onFailure(ToastCode.CodeFrom.WEIXIN, ToastCode.CodeDetailLogin.WEIXIN_THIRD_CALLBACK_05, ERROR_DATA_TYPE, "state不匹配");
                        break;
                    }
                    authState = null;
                    String code = resp.code;
                    // Code-only path for auth: the code is handed over as it is, with no exchange.
                    if (loginCallback == codeCallback) {
                        loginCallback.onSuccess(code, "获取授权码成功");
                        break;
                    }

                    // Exchanges the code for user info using the app id and secret. The result
                    // arrives asynchronously on this anonymous callback, after onWxResult has
                    // returned.
                    UserApi.getInstance().getWxInfo(appId, secret, code, new DefaultResponseCallback<ThirdEntity>() {

                        public void handleThirdEntity(ThirdEntity thirdEntity) {
                            // A null entity from a successful request produces no callback at all.
                            if (thirdEntity != null) {
                                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "getWxInfo " + "onSuccess= " + GsonUtils.toJson(thirdEntity));
                                loginCallback.onSuccess(GsonUtils.toJson(thirdEntity), "获取用户信息成功");
                            }
                        }

                        @Override
                        public void onFailure(int code, Throwable msg) {
                            loginCallback.onFailure(ToastCode.CodeFrom.WEIXIN, ToastCode.CodeDetailLogin.WEIXIN_THIRD_CALLBACK_01, code, msg.getMessage());
                            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "获取用户信息失败" + "code:" + code + "; msg:" + msg.toString());
                        }

                        @Override
                        public void onSuccess(ThirdEntity thirdEntity) {
                            handleThirdEntity(thirdEntity);
                        }
                    });


                    Q1LogUtils.i(Q1Tag.Q1_LOGIN, "onResp" + " code = " + code);
                }
                break;
            // Cancel and denial get their own detail codes (03 and 04), with the OpenSDK error
            // code and errStr passed on. Any other code uses 02.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "onResp ERR_USER_CANCEL ");

                loginCallback.onFailure(ToastCode.CodeFrom.WEIXIN, ToastCode.CodeDetailLogin.WEIXIN_THIRD_CALLBACK_03, BaseResp.ErrCode.ERR_USER_CANCEL, "ERR_USER_CANCEL:" + baseResp.errStr);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "onResp ERR_AUTH_DENIED");

                loginCallback.onFailure(ToastCode.CodeFrom.WEIXIN, ToastCode.CodeDetailLogin.WEIXIN_THIRD_CALLBACK_04, BaseResp.ErrCode.ERR_AUTH_DENIED, "ERR_AUTH_DENIED:" + baseResp.errStr);
                break;
            default:
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "onResp default errCode " + baseResp.errCode);
                loginCallback.onFailure(ToastCode.CodeFrom.WEIXIN, ToastCode.CodeDetailLogin.WEIXIN_THIRD_CALLBACK_02, baseResp.errCode, baseResp.errStr);
                break;
        }
    }

    @Override
    public boolean isWeChatInstalled() {
        initConfig();
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (!sdkAvailable) {
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, "wx init fail" + sdkAvailable);
            return Q1Utils.supportWechat(activity);
        }
        if (TextUtils.isEmpty(appId)) {
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, "appId is null" + appId);
            return false;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, appId);
        return wxapi.isWXAppInstalled();
    }

}
