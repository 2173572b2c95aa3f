package com.q1.sdk.user.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.CommConstants;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.constants.enums.EventStreamEnum;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.EventStatusEntity;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.AnalyticsReportUseCase;
import com.q1.sdk.common.usecase.ReportTraceUseCase;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.NetWorkUtils;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.auth.AuthLogger;
import com.q1.sdk.user.auth.LoginRequest;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.helper.OneKeyLoginUiHelper;
import com.q1.sdk.user.listener.IShanyanLoginListener;
import com.q1.sdk.user.login.shanyan.ShanyanLoginController;
import com.q1.sdk.user.model.type.AccountItem;
import com.q1.sdk.user.model.type.LoginType;
import com.q1.sdk.user.repository.AutoLoginRepository;
import com.q1.sdk.user.url.UserApi;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Drives one-key login through the OneKeyLoginManager SDK: initialise and prefetch, let callers
 * wait for the prefetch, open the auth page, turn the returned token into a server login, and fall
 * back to UserSessionUseCase.login with an empty account array whenever a step fails. Progress is
 * shared through AutoLoginRepository's support status and the static initSuccess flag.
 */
public class OneKeyLoginUseCase implements IUseCase, ShanyanLoginController {
    public static final String TAG = "ShanyanLogin";
    /**
     * Every UI action recorded here is this prefix plus a two-character suffix, so "99" becomes
     * "LL99".
     */
    private static final String UI_ACTION_PREFIX = "LL";
    
    /**
     * Static, so the value is shared by every instance. Once init succeeds it is never set back to
     * false here. finishAuthActivity2 and openLoginAuth2 do nothing until it is true.
     */
    private static boolean initSuccess = false;
    
    @Override
    public void prefetchPhoneNumber() {
        // Prefetch needs a successful init first, so it runs only from the init success callback.
        // When init is switched off or throws, neither callback runs.
        initSdk(new InnerCallback<Integer>() {
            @Override
            public void onSuccess(Integer o, String response) {
                prefetchWithInit(o, response);
            }
            
            @Override
            public void onFailure(int code, String msg) {
                // A status of -1 tells checkShanyanEnable to stop waiting at once.
                CacheFactory.obtainRepository(AutoLoginRepository.class).setSupportStatus(-1);
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, TAG + "预取号失败：errorCode:" + code + ",msg:" + msg);
            }
            
            private void prefetchWithInit(Integer mark, String response) {
                // A status of 1 means init succeeded but the prefetch is still in flight.
                // checkShanyanEnable keeps waiting in this state.
                CacheFactory.obtainRepository(AutoLoginRepository.class).setSupportStatus(1);
                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                    @Override
                    public void getPhoneInfoStatus(int code, String result) {
                        // Status 2 is set for any result code, success or not, so a waiting
                        // checkShanyanEnable is released either way. Only code 1022 also marks
                        // one-key login as available.
                        CacheFactory.obtainRepository(AutoLoginRepository.class).setSupportStatus(2);
                        Q1LogUtils.i(Q1Tag.Q1_LOGIN, TAG + "预取号回调 getPhoneInfo：" + " code==" + code + "   result==" + result);
                        String eventType;
                        if (1022 == code) {
                            CacheFactory.obtainRepository(AutoLoginRepository.class).setOneKeyAvailable(true);
                            eventType = ReportConstants.REQUEST_SHANYAN_PERGET_SUC;
                            Q1LogUtils.i(Q1Tag.Q1_LOGIN, TAG + "预取号成功：" + code);
                        } else {
                            eventType = ReportConstants.REQUEST_SHANYAN_PERGET_FAILED;
                            Q1LogUtils.i(Q1Tag.Q1_LOGIN, TAG + "预取号失败：" + code);
                        }
                        // One report per prefetch. It carries the raw response and code, and
                        // eventType picks the success or failure event.
                        Q1Logger.report(eventType, ReportUtils.getPropertiesMap(result, code), getLoginTag());
                    }
                });
            }
            
        });
    }
    
    /**
     * 初始化闪验SDK
     */
    private void initSdk(InnerCallback<Integer> callBack) {
        // The application context is used, not the activity, so init does not depend on any
        // particular screen being open.
        Context context = CacheFactory.obtainRepository(ContextRepository.class).getApplicationContext();
        // 一键登录开关
        boolean enable = CacheFactory.obtainUseCase(SecondLoginUseCase.class).isOneKeyLoginEnabled();
        // When the switch is off, nothing here changes the support status and the callback is
        // never invoked.
        if (enable) {
            try {
                // 初始化闪验
                OneKeyLoginManager.getInstance().init(context, "YOUR_SHANYAN_APP_ID", new InitListener() {
                    @Override
                    public void getInitStatus(int code, String result) {
                        Q1LogUtils.i(Q1Tag.Q1_LOGIN, TAG + "init code==" + code + "   result==" + result);
                        if (1022 == code) {
                            reportWithProperties(ReportConstants.REQUEST_SHANYAN_INIT_SUC, result, code);
                            // The flag is set before the callback runs, so the prefetch started
                            // from onSuccess happens with initSuccess already true.
                            initSuccess = true;
                            callBack.onSuccess(code, result);
                        } else {
                            reportWithProperties(ReportConstants.REQUEST_SHANYAN_INIT_FAILED, result, code);
                            callBack.onFailure(code, result);
                        }
                    }
                });
            } catch (Exception | Error e) {
                // On a thrown exception or error the failure is only reported, with mark -1.
                // callBack gets neither onSuccess nor onFailure.
                reportWithProperties(ReportConstants.REQUEST_SHANYAN_INIT_FAILED, e.getMessage(), -1);
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, TAG + "闪验SDK 初始化失败: " + e.getMessage());
            }
        } else {
            Q1LogUtils.i(Q1Tag.Q1_LOGIN, TAG + "未开启一键登录");
        }
    }
    
    /**
     * Calls listener.onChecked on the main thread once the prefetch has settled or a timeout has
     * passed. It never reports which outcome occurred, so the listener must read
     * AutoLoginRepository itself.
     */
    public void checkShanyanEnable(final IShanyanLoginListener listener) {
        if (listener == null) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, TAG + "checkShanyanEnable() error. " +
                    "IShanyanLoginListener must not be null");
            return;
        }
        int timeMaxMillis = 2000;
        int timeSleep = 200;
        final int supportStatus = CacheFactory.obtainRepository(AutoLoginRepository.class).getSupportStatus();
        // Statuses 0 and 1 are the only ones treated as still pending. Any other value calls back
        // at once, on the caller's thread.
        if (supportStatus == 0 || supportStatus == 1) {
            // 等待预取号结束后再回调
            ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.IO).run(new Runnable() {
                @Override
                public void run() {
                    int mounts = 0;
                    while (true) {
                        int statess = CacheFactory.obtainRepository(AutoLoginRepository.class).getSupportStatus();
                        Q1LogUtils.d(Q1Tag.Q1_LOGIN, TAG + "checkShanyanEnable() supportStatess:" + statess + ",mounts:" + mounts);
                        // mounts grows by 200 after each check. The check at mounts=2000 does not
                        // exit, because 2000 is not greater than 2000, so the worst case is 11
                        // sleeps, about 2.2 s, before the loop breaks at 2200.
                        if (statess == 2 || statess == -1 || mounts > timeMaxMillis) {
                            break;
                        }
                        // mounts counts the planned sleep time, not the real elapsed time. Logging
                        // and scheduling delays make the real wait somewhat longer.
                        mounts = mounts + timeSleep;
                        try {
                            Thread.sleep(timeSleep);
                            Q1LogUtils.d(Q1Tag.Q1_LOGIN, TAG + "checkShanyanEnable() supportStatess sleep:" + timeSleep);
                        } catch (InterruptedException e) {
                            // An interrupt is swallowed and the loop goes on, so the timeout still
                            // bounds the wait.
                            e.printStackTrace();
                        }
                    }
                    // The polling runs on an IO-pool thread, so the result is posted back to the
                    // MAIN pool before the listener runs.
                    ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.MAIN).run(new Runnable() {
                        @Override
                        public void run() {
                            listener.onChecked();
                        }
                    });
                }
            });
        } else {
            listener.onChecked();
        }
    }
    
    /**
     * Pulls the token out of the JSON result. An empty result returns with no callback at all.
     * Valid JSON whose "token" is null or absent also produces no callback and no report.
     */
    public void doTokenLogin(int code, String result, InnerCallback<String> callBack) {
        if (TextUtils.isEmpty(result)) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, TAG + "doShanyanTokenLogin() error, token result must not be null");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (!jsonObject.isNull("token")) {
                String token = jsonObject.getString("token");
                reportWithProperties(ReportConstants.REQUEST_SHANYAN_GETAUTH_SUC, result, code);
                if (callBack != null) {
                    callBack.onSuccess(token, result);
                }
            }
        } catch (Exception e) {
            // Malformed JSON ends up here. The report carries the exception message, not the raw
            // result.
            reportWithProperties(ReportConstants.REQUEST_SHANYAN_GETAUTH_FAILED, e.getMessage(), code);
            if (callBack != null) {
                callBack.onFailure(code, e.getMessage());
            }
        }
    }
    
    /**
     * When the network check fails, the method returns without calling callback. Otherwise the
     * server login is built with type 3, and the outcome is delivered to callback by UserApi.
     */
    public void submitToken(String token, InnerCallback<LoginEntity> callback) {
        if (!NetWorkUtils.getNetworkStatus(ToastCode.CodeModule.LOGIN, ToastCode.CodeFrom.SHANYAN)) {
            return;
        }
        //入参当前token
        LoginRequest request = LoginRequest.builder()
                .type(3)
                .callback(callback)
                .build();
        UserApi.getInstance().shanyanLogin(token, request);
    }
    
    @Override
    public void setLoadingVisible(boolean isVisible) {
        // Used to hide the SDK's loading indicator once a login attempt ends.
        OneKeyLoginManager.getInstance().setLoadingVisibility(isVisible);
    }
    
    @Override
    public void finishAuthActivity2() {
        Log.d(TAG, "finishAuthActivity" + initSuccess);
        // Before a successful init this method does nothing at all, including the "LL99" upload
        // and the session notification.
        if (initSuccess) {
            OneKeyLoginManager.getInstance().finishAuthActivity();
            setLoadingVisible(false);
            recordUiAction("99");
            // LoginSessionUseCase is notified only after the auth activity has been closed.
            CacheFactory.obtainUseCase(LoginSessionUseCase.class).onAuthFinished();
        }
    }
    
    @Override
    public void openLoginAuth2() {
        // Does nothing when init never succeeded, so callers must first run prefetchPhoneNumber
        // and wait for it, for example through checkShanyanEnable.
        if (initSuccess) {
            CacheFactory.obtainUseCase(ReportTraceUseCase.class).setCurLoginType(LoginType.ONE_KEY_LOGIN);
            // 设置授权页主题
            Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
            // The theme has to be set before openLoginAuth, because the page it opens uses this
            // configuration.
            OneKeyLoginManager.getInstance().setAuthThemeConfig(OneKeyLoginUiHelper.buildWidthAdaptiveConfig(activity),
                    OneKeyLoginUiHelper.buildDialogConfig(activity));
            OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                @Override
                public void getOpenLoginAuthStatus(int code, String result) {
                    Q1LogUtils.d(Q1Tag.Q1_LOGIN,
                            TAG + "getOpenLoginAuthStatus：" + " code==" + code + "   result==" + result);
                    // Code 1000 here means the page opened. Any other code marks one-key login
                    // unavailable and switches straight to the regular login with an empty account
                    // array.
                    if (1000 == code) {
                        CacheFactory.obtainRepository(AutoLoginRepository.class).setOneKeyAvailable(true);
                        // 拉起授权页成功
                        Q1Logger.report(ReportConstants.SHOW_ONEKEY_LOGIN_UI, null, getLoginTag());
                        recordUiAction("01");
                    } else {
                        CacheFactory.obtainRepository(AutoLoginRepository.class).setOneKeyAvailable(false);
                        Q1Logger.report(ReportConstants.REQUEST_SHANYAN_AUTH_FAILED,
                                ReportUtils.getPropertiesMap(result, code), getLoginTag());
                        reportLoginEventWithMessage(result, EventStreamEnum.Login.LLShowFail);
                        CacheFactory.obtainUseCase(UserSessionUseCase.class).login(new AccountItem[0]);
                    }
                }
            }, new OneKeyLoginListener() {
                @Override
                public void getOneKeyLoginStatus(int code, String result) {
                    Q1LogUtils.d(Q1Tag.Q1_LOGIN,
                            TAG + "getOneKeyLoginStatus" + " Status： code==" + code + "   result="
                                    + (code == 1000 ? "***" : result));
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    onAuthResult(code, result);
                }
            });
        }
    }
    
    /**
     * Three outcomes from the auth page. 1000 goes on to token parsing and server login, 1011 is
     * handled as a user close, and every other code falls back to the regular login.
     */
    private void onAuthResult(int code, String result) {
        switch (code) {
            case 1000:
                Q1Logger.report(ReportConstants.ONEKEY_CLICK_ONEKEY_LOGIN, null, getLoginTag());
                reportLoginEvent(EventStreamEnum.Login.ShanYanTokenSuc);
                // 获取授权登录 token 成功
                doTokenLogin(code, result, new InnerCallback<String>() {
                    @Override
                    public void onSuccess(String object, String response) {
                        handleToken(object, response);
                    }
                    
                    private void handleToken(String token, String response) {
                        // An empty token also falls back to the regular login rather than calling
                        // the server.
                        if (!TextUtils.isEmpty(token)) {
                            loginWithToken(token);
                        } else {
                            Q1LogUtils.w(Q1Tag.Q1_LOGIN, TAG + "获取到的闪验token为空");
                            CacheFactory.obtainUseCase(UserSessionUseCase.class).login(new AccountItem[0]);
                        }
                    }
                    
                    @Override
                    public void onFailure(int responseCode, String msg) {
                        Q1LogUtils.i(Q1Tag.Q1_LOGIN, TAG + "onFailure() called with: errorCode = [" + responseCode + "], msg = [" + msg + "]" + "   mSupported =FALSE");
                        CacheFactory.obtainUseCase(UserSessionUseCase.class).login(new AccountItem[0]);
                    }
                });
                break;
            
            case 1011:
                Q1Logger.report(ReportConstants.ONEKEY_CLICK_CLOSE_UI, null, getLoginTag());
                // On close both "LL98" and "LL99" are added. Only recordUiAction uploads, so the
                // two actions go out together.
                CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).addUiAction(UI_ACTION_PREFIX + "98");
                recordUiAction("99");
                // The cancel result is sent through AuthLogger with code 1000 and a null payload.
                AuthLogger.notifyResult(1000, null, ResUtils.getString(R.string.q1_login_response_cancal));
                break;
            
            default:
                reportWithProperties(ReportConstants.REQUEST_SHANYAN_GETAUTH_FAILED, result, code);
                reportLoginEventWithMessage(result, EventStreamEnum.Login.ShanYanTokenFail);
                // 获取授权登录 token 失败
                CacheFactory.obtainUseCase(UserSessionUseCase.class).login(new AccountItem[0]);
                break;
        }
    }
    
    private void reportLoginEvent(EventStreamEnum.Login eventName) {
        // A trace event with only its name, unlike reportLoginEventWithMessage, which also
        // attaches the SDK message.
        CacheFactory.obtainUseCase(ReportTraceUseCase.class).reportTraceEvent(new EventStatusEntity(eventName.name()));
    }
    
    /**
     * 使用闪验token登录
     *
     * @param token token
     */
    private void loginWithToken(String token) {
        // The auth page stays open while the server call runs. On success it closes through
        // finishAuthActivity2, which also records "LL99", and the login completion follows.
        submitToken(token, new InnerCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity object, String response) {
                handleLoginEntity(object, response);
            }
            
            public void handleLoginEntity(LoginEntity object, String response) {
                finishAuthActivity2();
                CacheFactory.obtainUseCase(FastLoginUseCase.class).onLoginSuccess();
            }
            
            @Override
            public void onFailure(int errorCode, final String msg) {
                // Failure codes 2 and 3 close the auth page and show the bind-phone alert, passing
                // the code to it. Every other code keeps the page open and only shows the server
                // message.
                if (errorCode == 2 || errorCode == 3) {
                    finishAuthActivity2();
                    // Code 2 sends two reports, the no-bind event and then the mobile-diff event.
                    // Code 3 sends only the second.
                    if (errorCode == 2) {
                        Q1Logger.report(ReportConstants.SHOW_NOBIND_PHONE_ALERT, null, getLoginTag());
                    }
                    Q1Logger.report(ReportConstants.SHOW_MOBILE_DIFF_BINDPHONE_ALERT, null, getLoginTag());
                    UIManager.getInstance().show(UiPages.BIND_PHONE_ALERT, errorCode);
                } else {
                    Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
                    Q1ToastUtils.showServerTips(activity, msg);
                }
            }
            
        });
    }
    
    private void reportLoginEventWithMessage(String message, EventStreamEnum.Login eventName) {
        HashMap<String, Object> mMap = new HashMap<>();
        // The SDK message goes under the "message" key in the event map.
        mMap.put("message", message);
        EventStatusEntity event = new EventStatusEntity(eventName.name(), mMap);
        CacheFactory.obtainUseCase(ReportTraceUseCase.class).reportTraceEvent(event);
    }
    
    private void reportWithProperties(String eventCode, String message, int mark) {
        // ReportUtils.getPropertiesMap packs the message and the numeric mark into the event
        // properties. Every report carries the login tag.
        Q1Logger.report(eventCode, ReportUtils.getPropertiesMap(message, mark), getLoginTag());
    }
    
    private void recordUiAction(String action) {
        // Each recorded action triggers an upload straight away with USER_ACTION_CODE, so any
        // actions added before it are uploaded along with it.
        CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).addUiAction(UI_ACTION_PREFIX + action);
        CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).uploadSdkActions(CommConstants.USER_ACTION_CODE);
    }
    
    private Q1Tag getLoginTag() {
        return Q1Object.Q1LoginObject.getTag();
    }
}
