/*
 * Polls the server while a user is logged in to detect that the account was deactivated or its
 * password changed. startPolling checks the password status at once, then a Timer runs
 * LogoffCheckTask every five minutes, which queries both states for the user held in
 * UserInfoRepository. Either positive answer stops the timer and shows a CommonTipDialog; a
 * password change also logs the user out. Both queries return after an error log when no user info
 * is cached.
 */
package com.q1.sdk.user.helper;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.R;
import com.q1.sdk.user.login.UserSessionUseCase;
import com.q1.sdk.user.repository.UserInfoRepository;
import com.q1.sdk.user.ui.small.CommonTipDialog;
import com.q1.sdk.user.url.UserApi;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时查询账号注销与修改密码状态，5分钟一次；若账号已注销或密码已修改，则停止轮询并展示提示弹窗。
 */
public class LogoffChecker {

    /**
     * Five minutes in milliseconds (5 × 60 × 1000), used as both the first delay and the period.
     */
    private static final int CHECK_INTERVAL_MS = 300000;

    /**
     * The holder class defers creating the singleton until the first getInstance call, relying on
     * class initialization for thread safety.
     */
    private static class InstanceHolder {
        private static final LogoffChecker INSTANCE = new LogoffChecker();
    }

    public static LogoffChecker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private Timer timer;

    private LogoffChecker() {

    }

    public void startPolling() {
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "开启账号注销查询定时器");
        queryChangePasswordStatus();
        // A cancelled Timer cannot be rescheduled, so any previous timer is stopped and a new one
        // created; this keeps a repeated start from running two polling loops.
        if (timer != null) {
            stopPolling();
        }

        timer = new Timer();

        // 使用TimerTask作为定时任务
        TimerTask task = new LogoffCheckTask();

        // 第一次执行在指定的延迟之后，之后每隔指定的时间间隔执行一次。
        timer.schedule(task, CHECK_INTERVAL_MS, CHECK_INTERVAL_MS);
    }

    /**
     * Clears the field after cancelling so the next startPolling builds a fresh Timer; calling it
     * twice is harmless.
     */
    public void stopPolling() {
        if (timer != null) {
            timer.cancel();
            // 清除已取消的任务
            timer.purge();
            timer = null;
        }
    }

    static void runLogoffQuery() {
        queryLogoff();
    }

    /**
     * Runs on the Timer's background thread, so both queries are issued from there rather than
     * from the main thread.
     */
    private static class LogoffCheckTask extends TimerTask {
        @Override
        public void run() {
            LogoffChecker.runLogoffQuery();
            queryChangePasswordStatus();
        }
    }

    private static void queryLogoff() {
        UserInfo userInfo = CacheFactory.obtainRepository(UserInfoRepository.class).getUserInfo();
        if (userInfo == null) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "getQueryLogoff userInfo is null");
            return;
        }

        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "getQueryLogoff getUserId = " + userInfo.getUserId() + "; getUserName = " + userInfo.getUserName());
        // The result arrives in onSuccess as a Boolean; true means the account has been
        // deactivated.
        UserApi.getInstance().queryLogoff(userInfo.getUserId(), new InnerCallback() {
            public void onLogoffStatus(Boolean status, String msg) {

                // 下线未生效，则直接返回，不做处理
                if (!status) {
                    return;
                }

                // 下线已生效，则停止轮询，展示下线弹窗
                LogoffChecker.getInstance().stopPolling();
                // 处理下线状态
                String content = ResUtils.getString(R.string.q1_logoff_tip);
                // 展示下线通知
                new CommonTipDialog(content, "LOF").show();


            }

            @Override
            public void onSuccess(Object object, String message) {
                onLogoffStatus((Boolean) object, message);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "getIsLogoff errorCode = " + errorCode + "; msg = " + msg);
            }
        });
    }

    private static void queryChangePasswordStatus() {
        UserInfo userInfo = CacheFactory.obtainRepository(UserInfoRepository.class).getUserInfo();
        if (userInfo == null) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "getChangePasswordStatus userInfo is null");
            return;
        }

        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "getChangePasswordStatus getSession = " + userInfo.getSession());

        // Success means the password is unchanged and is only logged; a change is signalled
        // through onFailure.
        UserApi.getInstance().queryChangePassword(userInfo.getSession(), new InnerCallback<Object>() {

            @Override
            public void onFailure(int errorCode, String msg) {

                // One specific error code stops polling, logs the user out and shows the server
                // message; any other failure is only logged and the next tick queries again.
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "getChangePassword result errorCode = " + errorCode + "; msg = " + msg);

                // 停止探测
                if (errorCode == 100201446) {

                    // 停止轮询，展示修改密码弹窗
                    LogoffChecker.getInstance().stopPolling();

                    // 登出
                    CacheFactory.obtainUseCase(UserSessionUseCase.class).logout();

                    // 弹框提示
                    new CommonTipDialog(msg, "LOF").show();
                }
            }

            @Override
            public void onSuccess(Object object, String message) {
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "getChangePassword result msg = " + message);
            }
        });
    }
}
