/*
 * Runs QQ login through the Tencent SDK and hands the outcome to a LoginCallback. login2 stores
 * the callback and loads the app id and file provider authority once via initConfig. It then
 * builds a fresh IUiListener and starts the SDK login on the current activity from
 * ContextRepository. The SDK result comes back through onActivityResult, which passes matching
 * request codes to that listener. The listener turns complete, error, cancel and warning events
 * into onSuccess or onFailure on the stored callback, while isQQInstalled2 shares the same lazy
 * configuration and decides whether login offers a QR code.
 */
package com.q1.sdk.user.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.callback.LoginCallback;
import com.q1.sdk.user.login.api.DouYinAuthApi;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.wxapi.WXEntryActivity;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

/**
 * Each method first asks PatchProxy whether a patch handles the call; when it reports supported,
 * the method returns early, or returns the patch's result, and skips its own body.
 */
public class QqAuthManagerImpl implements IUseCase, DouYinAuthApi {
    public static ChangeQuickRedirect changeRedirect;
    public static final String TAG = "QqAuthManagerImpl";
    /**
     * Sent as the error code when the SDK delivers a null response or a null UiError.
     */
    public static final int ERROR_NULL_RESULT = -101;
    public static final int ERROR_CANCELLED = -102;

    /**
     * True only when initConfig found the Tencent class; login2 and isQQInstalled2 stop early
     * while it is false.
     */
    private boolean sdkAvailable = false;
    private String appId;
    private String fileProviderAuthority;
    /**
     * Read when the SDK calls back, not when the listener is built, so a later login2 redirects
     * the result of an earlier, still pending login.
     */
    public LoginCallback listener;
    /**
     * Stays null until login2 calls initLoginListener; each login2 replaces it.
     */
    private IUiListener uiListener = null;
    private boolean initialized = false;

    /**
     * Loads only on the first call: appId and the authority ("<package>.bc.fileprovider") are
     * never reread, and sdkAvailable keeps the answer of the single class lookup.
     */
    private void initConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 2591, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!initialized) {
            appId = Q1MetaUtils.getQqAppId();
            fileProviderAuthority = AppUtils.getPackName() + ".bc.fileprovider";
            Q1LogUtils.d(Q1Tag.Q1_LOGIN, "fileprovider:" + fileProviderAuthority);
            try {
                // A missing SDK makes this lookup throw ClassNotFoundException, which is caught
                // below.
                Class.forName("com.tencent.tauth.Tencent");
                sdkAvailable = true;
            } catch (Exception e) {
                sdkAvailable = false;
            }
        }
        // Set even when the lookup failed, so a missing SDK is not probed again.
        initialized = true;
    }

    @Override
    public void onWechatEntry(WXEntryActivity activity) {
    }

    @Override
    public void onAuthResult(Object data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeRedirect, false, 2595, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "get qq onActivityResult-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // Only request codes 11101 and 10102 are forwarded, and only when the SDK exists; the
        // listener is the one built by the latest login2.
        if (sdkAvailable && (requestCode == 11101 || requestCode == 10102)) {
            Q1LogUtils.d(Q1Tag.Q1_LOGIN, "get qq onActivityResult" + uiListener);
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        }
    }

    @Override
    public void login2(LoginCallback loginListener) {
        if (PatchProxy.proxy(new Object[]{loginListener}, this, changeRedirect, false, 2592, new Class[]{LoginCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        listener = loginListener;
        initConfig();
        // Each early exit reports through listener and makes no SDK call.
        if (!sdkAvailable) {
            listener.onError(ToastCode.CodeFrom.QQ, ToastCode.CodeDetailLogin.QQ_CONFIG_01);
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, "qq init fail" + sdkAvailable);
            return;
        }
        // Fails when appId is null or empty.
        if (!(true ^ TextUtils.isEmpty(appId))) {
            listener.onError(ToastCode.CodeFrom.QQ, ToastCode.CodeDetailLogin.QQ_CONFIG_02);
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "appId is null" + appId);
            return;
        }
        listener = loginListener;
        // A new listener per attempt makes this attempt's result reach this callback.
        initLoginListener();
        Tencent.resetTargetAppInfoCache();
        Tencent.setIsPermissionGranted(true);
        HashMap map = new HashMap();
        // When QQ is not installed, the map also asks for QR code login and a download link, so
        // login can proceed without the app.
        map.put(Constants.KEY_SCOPE, "all");
        if (!isQQInstalled2()) {
            map.put(Constants.KEY_QRCODE, true);
            map.put(Constants.KEY_ENABLE_SHOW_DOWNLOAD_URL, true);
        }
        Tencent.createInstance(this.appId, CacheFactory.obtainRepository(ContextRepository.class).getActivity(), fileProviderAuthority).login(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), this.uiListener, map);
    }

    @Override
    public boolean isQQInstalled2() {
        // Returns false without asking the SDK when the SDK is missing or appId is empty.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 2593, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        initConfig();
        if (!sdkAvailable) {
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, "qq init fail" + sdkAvailable);
            return false;
        }
        if (!(true ^ TextUtils.isEmpty(appId))) {
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, "appId is null" + appId);
            return false;
        }
        Activity tmpActivity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        Tencent tencent = Tencent.createInstance(this.appId, tmpActivity, fileProviderAuthority);
        return tencent.isQQInstalled(tmpActivity);
    }

    public void initLoginListener() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 2594, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only logs; the listener is built either way.
        if (!sdkAvailable) {
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, "loginListener not init " + sdkAvailable);
        }
        this.uiListener = new DefaultUiListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onComplete(Object response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeRedirect, false, 2596, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onComplete(response);
                if (response != null) {
                    // the response carries the QQ access token, so its content is not logged
                    Q1LogUtils.i(Q1Tag.Q1_LOGIN, "loginListener response received");
                    // The whole response, turned into a string, is the payload given to onSuccess.
                    QqAuthManagerImpl.this.listener.onSuccess(response.toString(), "获取登录信息成功");
                    return;
                }
                QqAuthManagerImpl.this.listener.onFailure(ToastCode.CodeFrom.QQ, ToastCode.CodeDetailLogin.QQ_THIRD_CALLBACK_01, ERROR_NULL_RESULT, "response为空");
            }

            @Override
            public void onError(UiError uiError) {
                if (PatchProxy.proxy(new Object[]{uiError}, this, changeRedirect, false, 2597, new Class[]{UiError.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(uiError);
                // A null error gets its own detail code with ERROR_NULL_RESULT; otherwise the
                // SDK's errorCode and text are passed on.
                if (uiError == null) {
                    QqAuthManagerImpl.this.listener.onFailure(ToastCode.CodeFrom.QQ, ToastCode.CodeDetailLogin.QQ_THIRD_CALLBACK_05, ERROR_NULL_RESULT, "uiError为空");
                    return;
                }
                Q1LogUtils.e(Q1Tag.Q1_LOGIN, "uiError=" + uiError.toString());
                QqAuthManagerImpl.this.listener.onFailure(ToastCode.CodeFrom.QQ, ToastCode.CodeDetailLogin.QQ_THIRD_CALLBACK_04, uiError.errorCode, uiError.toString());
            }

            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 2598, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onCancel();
                // -102 equals ERROR_CANCELLED.
                QqAuthManagerImpl.this.listener.onFailure(ToastCode.CodeFrom.QQ, ToastCode.CodeDetailLogin.QQ_THIRD_CALLBACK_03, -102, "onCancel()");
            }

            @Override
            public void onWarning(int warningCode) {
                if (PatchProxy.proxy(new Object[]{new Integer(warningCode)}, this, changeRedirect, false, 2599, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onWarning(warningCode);
                // A warning ends the login as a failure, with the warning code used as the error
                // code.
                QqAuthManagerImpl.this.listener.onFailure(ToastCode.CodeFrom.QQ, ToastCode.CodeDetailLogin.QQ_THIRD_CALLBACK_02, warningCode, "onWarning()");
            }
        };
    }
}
