/*
 * Connects the Douyin SDK to login, role reporting and the SDK's own requests for auth info. login
 * and reportRole call init() first. init() checks once whether the Douyin service class is
 * present, loads the Douyin config and registers the auth-info delegate, and those two methods
 * stop early when the check failed. Both login and the delegate's updateDouYinAuthInfo go through
 * requestAuthorization, which reports the outcome to a LoginCallback. When the SDK asks for fresh
 * auth info, its callback waits in authUpdateCallback until answerAuthUpdate is called with the
 * result of the login that follows.
 */
package com.q1.sdk.user.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;
import com.bytedance.ttgame.tob.optional.aweme.api.GameAccountRole;
import com.bytedance.ttgame.tob.optional.aweme.api.IAwemeService;
import com.bytedance.ttgame.tob.optional.aweme.api.IGameRoleService;
import com.bytedance.ttgame.tob.optional.aweme.api.callback.AwemeAuthCallback;
import com.bytedance.ttgame.tob.optional.aweme.api.callback.DouYinAuthInfo;
import com.bytedance.ttgame.tob.optional.aweme.api.callback.IDouYinAuthInfoDelegate;
import com.bytedance.ttgame.tob.optional.aweme.api.callback.IGameRoleReportResult;
import com.bytedance.ttgame.tob.optional.aweme.api.callback.IGetDouYinAuthCallback;
import com.bytedance.ttgame.tob.optional.aweme.api.responce.AuthResponse;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.plugin.data.UserData;
import com.q1.sdk.user.login.api.DouYinAuthApi;
import com.q1.sdk.user.callback.LoginCallback;
import com.q1.sdk.user.url.UserApi;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.repository.UserRepository2;
import com.q1.sdk.utils.DouYinConfigInfo;
import com.q1.sdk.wxapi.WXEntryActivity;

import java.util.HashMap;

public class DouYinAuthUseCase implements IUseCase, DouYinAuthApi {
    /**
     * Values returned by getMode: cloudMode when GBCommonSDK reports it is running in the cloud,
     * localMode otherwise.
     */
    public static int localMode = 1;
    public static int cloudMode = 2;

    /**
     * Set by login and, if still null, by updateDouYinAuthInfo from LoginUseCase; once set it is
     * reused for every later re-auth request.
     */
    private LoginCallback loginCallback;
    /**
     * The SDK's pending refresh request; only one is held, so a second updateDouYinAuthInfo before
     * answerAuthUpdate replaces the first.
     */
    private IGetDouYinAuthCallback authUpdateCallback;

    /**
     * Filled from UserRepository each time the delegate's getDouYinAuthInfo runs and read only
     * there.
     */
    private String douYinAccessToken = null;
    private String douYinOpenId = null;

    /**
     * initialized becomes true after the first init() even when the class check throws, so the
     * check is never retried and sdkAvailable stays false for the life of this instance.
     */
    private boolean initialized = false;
    private boolean sdkAvailable = false;

    @Override
    public void login(LoginCallback loginCallback) {
        // After its first run init() skips the class check, so calling it on every login costs
        // little.
        init();
        if (!sdkAvailable) {
            loginCallback.onFailure(ToastCode.CodeFrom.DOUYIN, ToastCode.CodeDetailLogin.DOUYIN_CONFIG_01);
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, "抖音 init fail，没有添加抖音依赖" + sdkAvailable);
            return;
        }

        // Kept so that a later SDK-driven re-auth in updateDouYinAuthInfo reports to this same
        // callback.
        this.loginCallback = loginCallback;
        requestAuthorization(loginCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onWxEntry(WXEntryActivity wxEntryActivity) {

    }

    @Override
    public void onEvent(Object event) {
    }

    public void reportRole(HashMap<String, Object> params) {
        init();
        // After the init() call above, only sdkAvailable can make this return.
        if (!initialized || !sdkAvailable) {
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, "没有添加抖音依赖" + sdkAvailable);
            return;
        }

        // In the cloud the bind-intention query and the openId and app id checks are skipped; the
        // caller's map is changed in place to carry running_cloud=true before it is sent as the
        // role's extra JSON.
        if (GBCommonSDK.isRunningCloud()) {
            params.put("running_cloud", true);
            uploadRoleInfo(params);
            Q1Logger.i("角色上报 reportDouyinRoleInfo() called.");
            return;
        }

        // Outside the cloud the role is sent only when the user has an openId, a Douyin app id is
        // configured and the backend reports that the user wants binding.
        if (TextUtils.isEmpty(UserData.getInstance().getUserInfo().getOpenId())) {
            Q1Logger.i("角色上报 openId is null. 不请求查询绑定意愿接口");
            return;
        }
        String douYinAppId = DouYinConfigInfo.ConfigJson.getAppId();
        if (TextUtils.isEmpty(douYinAppId)) {
            Q1Logger.i("角色上报 douYinAppId is null. 不请求查询绑定意愿接口");
            return;
        }

        // The query is asynchronous: uploadRoleInfo runs later from its callback, and a failed
        // query drops the report with only a log line.
        UserApi.getInstance().queryBindIntention(douYinAppId, new InnerCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean data, String msg) {
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "查询绑定意愿，请求后端接口成功，data = " + data + ", msg = " + msg);
                if (data) {
                    // 有绑定意愿时上报角色信息
                    uploadRoleInfo(params);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "查询绑定意愿，请求后端接口失败，errorCode = " + errorCode + ", msg = " + msg);
            }
        });


    }

    /**
     * 上报角色信息
     */
    private void uploadRoleInfo(HashMap<String, Object> params) {
        // Role fields come from GameDataManager's values at upload time, not from params; params
        // travel only as JSON in the last GameAccountRole argument.
        String roleId = GameDataManager.getInstance().getRoleId();
        UserRepository2 userRepository2 = CacheFactory.obtainRepository(UserRepository2.class);
        String gameUserId = userRepository2.getCachedUserId();
        String roleName = GameDataManager.getInstance().getRoleName();
        Integer roleLevel = GameDataManager.getInstance().getRoleLevel();
        Integer serverId = GameDataManager.getInstance().getServerId();
        String serverName = GameDataManager.getInstance().getServerName();
        String avatar_url = "avatar_url";
        Q1LogUtils.w(Q1Tag.Q1_LOGIN, "DouYin上报======gameUserId" + gameUserId);
        // Level and server id become strings by concatenation, so a null Integer is sent as the
        // text "null".
        GameAccountRole gameAccountRole = new GameAccountRole(roleId, roleName, "" + roleLevel, "" + serverId, serverName, avatar_url, GsonUtils.mapToJson(params));
        IGameRoleService gameRoleService = GBCommonSDK.getService(IGameRoleService.class);
        // The game user id is the cached one from UserRepository2; the report result is only
        // logged and never passed back to a caller.
        gameRoleService.reportGameRole(gameUserId, gameAccountRole, new IGameRoleReportResult() {
            @Override
            public void onSuccess() {
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "抖音SDK--角色上报及绑定成功");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "抖音SDK--角色上报及绑定失败，errorCode =" + errorCode + ", errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * 请求抖音授权，结果回调给 callback
     */
    private static void requestAuthorization(final LoginCallback callback) {
        // The activity is read from ContextRepository at call time and handed to the SDK's
        // authorize call with the user_info scope.
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();

        // On success the SDK's auth code goes to callback.onSuccess. A failure is a user cancel, a
        // cloud failure or any other failure, and each passes its own detail code plus the SDK's
        // error code and message.
        AwemeAuthCallback authCallback = new AwemeAuthCallback() {
            @Override
            public void onResponse(AuthResponse authResponse) {
                if (authResponse.isSuccess()) {
                    callback.onSuccess(authResponse.authCode, "获取登录信息成功");
                } else {
                    if (authResponse.isCancel()) {
                        // 抖音授权界面，用户主动点击了取消授权
                        callback.onFailure(ToastCode.CodeFrom.DOUYIN, ToastCode.CodeDetailLogin.DOUYIN_THIRD_CALLBACK_01, authResponse.errorCode, authResponse.errorMsg);
                    } else if (GBCommonSDK.isRunningCloud()) {
                        // Only the cloud case shows a tip: the SDK's message replaces the toast
                        // text and is appended to errorMsg, so errorMsg "X" with SDK message "Y"
                        // becomes "X Y", and the callback receives that combined code.
                        ToastCode toastCode = ToastCode.getLoginCode(ToastCode.CodeFrom.DOUYIN, ToastCode.CodeDetailLogin.DOUYIN_THIRD_CALLBACK_02);
                        toastCode.toastMsg = authResponse.errorMsg;
                        toastCode.errorMsg = toastCode.errorMsg + " " + authResponse.errorMsg;
                        Q1ToastUtils.showTipsAndReport(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), toastCode);
                        callback.onFailure(toastCode.errorCode, toastCode.errorMsg, authResponse.errorCode, authResponse.errorMsg);
                    } else {
                        callback.onFailure(ToastCode.CodeFrom.DOUYIN, ToastCode.CodeDetailLogin.DOUYIN_THIRD_CALLBACK_02, authResponse.errorCode, authResponse.errorMsg);
                    }
                }
            }
        };

        final IAwemeService service = GBCommonSDK.getService(IAwemeService.class);
        service.authorize(activity, "user_info", authCallback);
    }

    @Override
    public boolean isAutoLogin() {
        return false;
    }

    public void init() {
        if (!this.initialized) {
            try {
                // Loading the service class by name shows whether the optional Douyin module is on
                // the classpath; a missing class throws ClassNotFoundException, which the catch
                // below handles.
                Class<?> douYinApiClass = Class.forName("com.bytedance.ttgame.tob.optional.aweme.api.IAwemeService");
                sdkAvailable = true;

                DouYinConfigInfo.init(CacheFactory.obtainRepository(ContextRepository.class).getActivity());

                // Registering the delegate lets the SDK pull auth info from this instance and ask
                // it for a re-auth.
                IAwemeService awemeService = GBCommonSDK.getService(IAwemeService.class);
                awemeService.setDouYinAuthInfoDelegate(getAuthInfoDelegate());

            } catch (Exception e) {
                Q1LogUtils.w(Q1Tag.Q1_LOGIN, "抖音 init exception: " + e);
                sdkAvailable = false;
            }
        }
        initialized = true;
    }

    public int getMode() {
        if (GBCommonSDK.isRunningCloud()) {
            return cloudMode;
        } else {
            return localMode;
        }
    }

    /**
     * 向抖音 SDK 提供 AccessToken 和 OpenId 信息
     */
    public IDouYinAuthInfoDelegate getAuthInfoDelegate() {

        return new IDouYinAuthInfoDelegate() {

            @Override
            public void getDouYinAuthInfo(IGetDouYinAuthCallback callback) {
                // Both values are read again on every request, so the SDK gets whatever the last
                // login saved; both must be non-empty, otherwise the SDK gets onFailed with -1.
                douYinAccessToken = CacheFactory.obtainRepository(UserRepository.class).getDouYinAccessToken();
                douYinOpenId = CacheFactory.obtainRepository(UserRepository.class).getDouYinOpenId();

                if (!TextUtils.isEmpty(douYinAccessToken) && !TextUtils.isEmpty(douYinOpenId)) {
                    Q1LogUtils.w(Q1Tag.Q1_LOGIN, "抖音SDK 当前内存中 douYinAccessToken 和 douYinOpenId 非空，将授权信息回调给OSDK");
                    callback.onSuccess(new DouYinAuthInfo(douYinAccessToken, douYinOpenId));
                } else {
                    Q1LogUtils.w(Q1Tag.Q1_LOGIN, "抖音SDK 当前内存中 douYinAccessToken 和 douYinOpenId 为空，获取授权信息失败");
                    callback.onFailed(-1, "获取授权信息失败");
                }
            }

            @Override
            public void updateDouYinAuthInfo(IGetDouYinAuthCallback callback) {
                Q1LogUtils.w(Q1Tag.Q1_LOGIN, "抖音SDK updateDouYinAuthInfo，没有添加抖音依赖" + sdkAvailable);
                // Without a login through this instance, the re-auth result goes to LoginUseCase's
                // callback. The callback passed in here is answered by answerAuthUpdate once that
                // login has saved the new auth info, or has failed.
                if (loginCallback == null) {
                    // The callback built by LoginUseCase then stays in loginCallback for later
                    // re-auths as well.
                    loginCallback = CacheFactory.obtainUseCase(LoginUseCase.class).createDouYinCallback();
                }
                authUpdateCallback = callback;
                requestAuthorization(loginCallback);
            }
        };
    }

    /**
     * Answers the Douyin SDK's pending updateDouYinAuthInfo request, if any: code 0 with the auth
     * info the re-auth login saved, else with the failure.
     */
    public void answerAuthUpdate(int code, String msg) {
        // The field is cleared before answering, so each pending request is answered at most once
        // even if answerAuthUpdate is called again.
        IGetDouYinAuthCallback callback = authUpdateCallback;
        authUpdateCallback = null;
        if (callback == null) {
            return;
        }
        if (code == 0) {
            // Code 0 answers through a fresh delegate, which reads the token and openId that the
            // re-auth login saved; if either is empty, the SDK still gets onFailed with -1.
            getAuthInfoDelegate().getDouYinAuthInfo(callback);
        } else {
            callback.onFailed(code, msg);
        }
    }

    public void clearAuthInfo() {
        // Does not call init() itself, so it does nothing until login or reportRole has run init()
        // with the Douyin module present.
        if (!initialized || !sdkAvailable) {
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, "没有添加抖音依赖" + sdkAvailable);
            return;
        }

        IAwemeService awemeService = GBCommonSDK.getService(IAwemeService.class);
        awemeService.clearDouYinAuthInfo();
    }
}
