/*
 * Sends analytics for login success, registration, login failure and login errors to ThinkingData
 * targets, the BC user channel and the Advertiser SDK. reportLoginSuccess reads the current
 * UserInfo and sets the ThinkingData login id. It builds one attribute map, then branches:
 * returning users trigger Advertiser.login, while new or registering users go through
 * reportRegisterSuccess, a register-success event and set-once attributes. Every successful login
 * then gets a login-success event, a first-source set-once and trackLoginSuccess counters.
 * trackLoginFailed and trackRegisterLoginError cover failures. Every method is static; the only
 * persistent state is the login counters stored through ReportSpUtils.
 */
package com.q1.sdk.user.util;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.Advertiser;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.report.ReportManager;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.utils.ReportSpUtils;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.repository.UserRepository2;
import com.q1.sdk.utils.MatcherUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginReporter {

    /**
     * 登录成功事件上报
     */
    public static void reportLoginSuccess(boolean isNewUserRandom,
                                           boolean account_register) {
        // userInfo is dereferenced without a null check, so the repository must hold the logged-in
        // user before this is called.
        UserInfo userInfo = CacheFactory.obtainRepository(UserRepository2.class).getUserInfo();
        Q1LogUtils.d(Q1Tag.Q1_REPORT, "handleLoginSucLogic");

        //时序埋点
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setLoginData(userInfo.getUserId())
                .addThinking(ReportTarget.THINKING_SDK)
                .login();

        // The same map feeds both the register-success and the login-success events, so any key
        // added in the register branch also appears in the login event.
        Map<String, Object> attrMap = new HashMap<>();
        String userName = userInfo.getUserName();

        // An 11-digit numeric user name is masked with getStarMobile before it is stored under
        // ACCOUNT.
        if (MatcherUtils.isNumber11(userName)) {
            userName = StringUtil.getStarMobile(userName);
        }

        attrMap.put(ReportConstants.IS_NEW_USER, userInfo.isNewUser());
        attrMap.put(ReportConstants.USERID, userInfo.getUserId());
        attrMap.put(ReportConstants.ACCOUNT, userName);
        // Wall-clock milliseconds at the moment of reporting, not a time the server returned.
        attrMap.put(ReportConstants.LAST_LOGIN_TIME, System.currentTimeMillis());
        attrMap.put(ReportConstants.LOGIN_TYPE,
                CacheFactory.obtainRepository(UserRepository.class).getLoginType());
        Q1LogUtils.d(Q1Tag.Q1_REPORT, "reportLoginSuc isNewUser: " + userInfo.isNewUser());
        Q1LogUtils.d(Q1Tag.Q1_REPORT, "reportLoginSuc isRegister: " + userInfo.isRegister());

        // The plain-login path runs only when isNewUser and isRegister are both false; if either
        // is true, for example isNewUser false and isRegister true, the registration path runs
        // instead.
        if (!userInfo.isNewUser() && !userInfo.isRegister()) {
            AdParams params = new AdParams();
            params.loginResult = true;
            params.userId = userInfo.getUserId();
            Advertiser.getInstance().login(params);
        } else {
            //执行新用户上报回传
            Q1LogUtils.d(Q1Tag.Q1_REPORT, "reportLoginSuc 执行新用户上报回传");
            reportRegisterSuccess(userInfo);

            // These two keys are added only for new or registering users, and because the map is
            // shared they also ride along on the later login-success event.
            attrMap.put(ReportConstants.REGISTER_TYPE,
                    CacheFactory.obtainRepository(UserRepository.class).getLoginType());
            attrMap.put(ReportConstants.RANDOM_ACCOUNT,
                    isNewUserRandom);
            //注册成功
            Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_REPORT)
                    .action(ReportConstants.Q1_USER_REGISTER_SUC)
                    .params(attrMap)
                    .target(ReportTarget.THINKING_SDK,
                            ReportTarget.THINKING_GAME)
                    .track();
            //设置用户注册属性
            ReportManager.getInstance().thinkingAttributesBuilder()
                    .setUserSetOnce(
                            ReportConstants.REGISTER_TIME,
                            System.currentTimeMillis())

                    .setUserSetOnce(
                            ReportConstants.ACCOUNT_ID,
                            userInfo.getUserId())
                    .addThinking(ReportTarget.THINKING_SDK)
                    .userSetOnce();
        }

        //登录成功上报
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_REPORT)
                .action(ReportConstants.Q1_USER_LOGIN_SUC)
                .params(attrMap)
                .target(
                        ReportTarget.THINKING_SDK,
                        ReportTarget.THINKING_GAME)
                .track();
        //时序埋点设置用户首次来源
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserSetOnce(
                        ReportConstants.FIRST_USER_FROM, "Android")
                .addThinking(ReportTarget.THINKING_SDK)
                .userSetOnce();

        // 统计登录成功次数
        trackLoginSuccess(userInfo);
    }

    /**
     * 注册成功事件上报
     * 上报 sdkRegister，广告SDK调用注册事件
     */
    private static void reportRegisterSuccess(UserInfo userInfo) {

        // 清理角色数据缓存
        GameDataManager.getInstance().clearRoleData();

        // sdkRegister targets BC_USER and THINKING_SDK only, while the register-success event sent
        // by the caller targets both ThinkingData targets.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_REPORT).action("sdkRegister")
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();

        // For new users the Advertiser receives register rather than login, since the caller's
        // login branch is skipped.
        AdParams params = new AdParams();
        params.registerResult = true;
        params.userId = userInfo.getUserId();
        Advertiser.getInstance().register(params);
    }

    /**
     * 登录成功统计
     * 登录成功数（累计）；
     */
    private static void trackLoginSuccess(UserInfo userInfo) {
        // 写入缓存
        ReportSpUtils.saveLoginNum("report_login_success_num",
                ReportSpUtils.getLoginNum("report_login_success_num") + 1);

        //上报 ThinkingData
        ReportManager.getInstance().thinkingAttributesBuilder()//只传递属性
                .setUserAdd(ReportConstants.TOTAL_LOGIN_SUCCESS, 1)

                .setUserSet(ReportConstants.REAL_NAME_STATUS, userInfo.getReadNameStatus())
                .setUserSet(ReportConstants.NONEKID, userInfo.getNoneKid())
                .setUserSet(ReportConstants.IS_VISITOR, userInfo.isVisitor())

                .setUserSet(ReportConstants.LAST_LOGIN_TIME, System.currentTimeMillis())
                .setUserSetOnce(ReportConstants.FIRST_LOGIN_TIME, System.currentTimeMillis())
                .addThinking(ReportTarget.THINKING_SDK)
                .userSet()
                .userSetOnce()
                .userAdd();
    }


    /**
     * 统计注册、登录失败次数（累计）
     */
    public static void trackLoginFailed() {
        // 写入缓存
        ReportSpUtils.saveLoginNum("report_login_fail_num",
                ReportSpUtils.getLoginNum("report_login_fail_num") + 1);

        //上报 ThinkingData
        ReportManager.getInstance().thinkingAttributesBuilder()//只传递属性
                .setUserAdd(ReportConstants.TOTAL_LOGIN_FAIL, 1)
                .addThinking(ReportTarget.THINKING_SDK)
                .userAdd();
    }

    /**
     * 注册、登录错误事件上报
     */
    public static void trackRegisterLoginError(String error, int errorCode, int type) {
        // The raw type is logged here before the mapping below changes it.
        Q1LogUtils.i(Q1Tag.Q1_REPORT, "Report.trackRegisterLoginError() 注册、登录失败事件上报:" + error);

        // 将登录方式转换为上报使用的类型值
        switch (type) {
            // Maps login types for reporting: 5 and 6 become 2, 7 becomes 6 and 8 becomes 7, while
            // any other value is sent unchanged.
            case 5:
            case 6:
                type = 2;
                break;
            // The switch is evaluated once, so a 7 turned into 6 is not mapped again to 2, and a
            // reported 6 means a raw 7 unless the raw type was also 6.
            case 7:
                type = 6;
                break;
            case 8:
                type = 7;
                break;
        }

        // 上报携带errorCode
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_REPORT)
                .action("registerLoginError")
                .ext("message", error)
                .ext("errorCode", errorCode)
                .ext("loginType", type)
                .target(ReportTarget.BC_USER,
                        ReportTarget.THINKING_SDK,
                        ReportTarget.THINKING_GAME)
                .track();
    }

}
