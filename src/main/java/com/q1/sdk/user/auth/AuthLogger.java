package com.q1.sdk.user.auth;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.plugin.callback.CallbackManager;
import com.q1.sdk.user.repository.UserRepository2;
import com.q1.sdk.utils.ParseUtils;

import java.util.HashMap;

/**
 * Ends a login attempt towards the game: logs it, reports it and hands the result (code 0 with
 * the user on success, the error code and text otherwise) to the game's login callback on the
 * main thread. The several names are the ones the login flows use for the same step; the
 * re-login after a password change (reportLoginResult, reportLoginFailure) goes to the game's
 * password-change login callback instead. Errors given as text codes are shown-and-reported
 * only.
 */
public final class AuthLogger {

    private AuthLogger() {
    }

    public static void notifyLoginResult(int code, UserInfo userInfo, String msg) {
        notifyLoginResult(code, userInfo, msg, false);
    }

    private static void notifyLoginResult(int code, UserInfo userInfo, String msg, final boolean passwordChange) {
        Q1LogUtils.i(Q1Object.Q1LoginObject.getTag(), "login result code:" + code + ", msg:" + msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("msg", msg);
        Q1Logger.report(code == 0 ? "loginResultSuc" : "loginResultFailed", params, Q1Object.Q1LoginObject.getTag());
        final LoginResult result = new LoginResult();
        result.setResult(code);
        result.setMessage(msg);
        result.setUserInfo(userInfo);
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.MAIN).run(new Runnable() {
            @Override
            public void run() {
                if (passwordChange) {
                    CallbackManager.getInstance().onChangPasswordLoginCallback(result);
                } else {
                    CallbackManager.getInstance().onLoginCallback(result);
                }
            }
        });
    }

    public static void notifyResult(int code, UserInfo userInfo, String msg) {
        notifyLoginResult(code, userInfo, msg);
    }

    public static void onLoginResult(int code, UserInfo userInfo, String msg) {
        notifyLoginResult(code, userInfo, msg);
    }

    public static void reportLoginResult(int code, UserInfo userInfo, String msg) {
        notifyLoginResult(code, userInfo, msg, true);
    }

    public static void reportLoginFailure(int code, UserInfo userInfo, String msg) {
        notifyLoginResult(code, userInfo, msg, true);
    }

    public static void log(int code, UserInfo userInfo, String msg) {
        notifyLoginResult(code, userInfo, msg);
    }

    /**
     * A login error the SDK already showed to the user (code as text, e.g. "1001"): logged and
     * reported; the login may still go on, so the game is not told.
     */
    public static void log(String errorCode, String errorMsg) {
        Q1LogUtils.w(Q1Object.Q1LoginObject.getTag(), "login error code:" + errorCode + ", msg:" + errorMsg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", ParseUtils.stringToInt(errorCode, -1));
        params.put("msg", errorMsg);
        Q1Logger.report("loginError", params, Q1Object.Q1LoginObject.getTag());
    }

    public static void logError(String errorCode, String errorMsg) {
        log(errorCode, errorMsg);
    }

    public static void reportLoginError(String errorCode, String errorMsg) {
        log(errorCode, errorMsg);
    }

    /**
     * Logs and reports the end of a real-name check and hands its result (code, text, the user's
     * real-name status as the auth level, the age read from the id card) to the game's auth
     * callback on the main thread.
     */
    public static void logAuthResult(int code, String info, int age) {
        Q1LogUtils.i(Q1Object.Q1LoginObject.getTag(), "real name result code:" + code + ", info:" + info + ", age:" + age);
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("msg", info);
        params.put("age", age);
        Q1Logger.report(code == 0 ? "realNameSuc" : "realNameFailed", params, Q1Object.Q1LoginObject.getTag());
        final AuthResult result = new AuthResult();
        result.setResult(code);
        result.setMessage(info);
        result.setIdAuth(CacheFactory.obtainRepository(UserRepository2.class).getUserInfo().getReadNameStatus());
        result.setAge(age);
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.MAIN).run(new Runnable() {
            @Override
            public void run() {
                CallbackManager.getInstance().onAuthCallback(result);
            }
        });
    }
}
