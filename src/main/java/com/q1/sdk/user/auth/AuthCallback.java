/*
 * Drives the step after a real-name verification request succeeds: it shows a loading dialog,
 * starts a countdown and refreshes the login session until the stored real-name status settles,
 * then reports success or failure to the RealNameCallback given through the Builder. Status 2 or
 * any value outside 1..3 schedules another refresh 500 ms later; 1 or 3 counts as success and a
 * locked ID card as failure. If the countdown expires first, onTimeout marks the flow cancelled
 * and reports success, and a refresh still in flight then ends without a further callback. Request
 * errors from onFailure are reported and passed on as auth errors.
 */
package com.q1.sdk.user.auth;

import android.os.Handler;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.ui.LoadingDialog;
import com.q1.sdk.common.usecase.OnlineTimeUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.callback.LoginCallback2;
import com.q1.sdk.user.callback.RealNameCallback;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.login.LoginRefreshUseCase;
import com.q1.sdk.user.repository.AuthRepository;
import com.q1.sdk.user.repository.UserRepository2;
import com.q1.sdk.user.timer.CountdownHandler;

/**
 * 实名认证结果回调，结果通过Builder设置的回调通知
 */
public class AuthCallback implements InnerCallback,
        CountdownHandler.TimeoutCallback {
    private static final String TAG = "AuthCallback.";
    /**
     * Internal outcome codes from resolveStatusCode; 0, returned after cancellation, matches none
     * of them and falls to the default branch.
     */
    private static final int CODE_FAILURE = 400, CODE_SUCCESS = 100;
    private static final int CODE_RETRY = 99;
    private final RealNameCallback callback;
    private final LoadingDialog loadingDialog;
    /**
     * Times the whole wait; releaseResources stops it and clears the reference, so repeated
     * cleanup stops it only once.
     */
    private CountdownHandler authRequest;
    /**
     * Set only by onTimeout; once true, status checks return 0 and refresh failures no longer
     * reach the callback.
     */
    private boolean authCancelled;

    private AuthCallback(Builder builder) {
        this.authCancelled = false;
        this.callback = builder.callback;
        this.loadingDialog = new LoadingDialog();
        this.authRequest = new CountdownHandler(this);
    }

    private Q1Tag getLogTag() {
        return Q1Object.Q1LoginObject.getTag();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private RealNameCallback callback;

        public Builder setCallback(RealNameCallback callback) {
            this.callback = callback;
            return this;
        }

        public AuthCallback build() {
            return new AuthCallback(this);
        }
    }

    /**
     * 重试，延时500ms，再次请求
     */
    private void scheduleRetry() {
        // new Handler() binds to the calling thread's Looper, so the retry runs on the thread that
        // dispatched the status.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //拉取登录数据
                loadUserInfo();
            }
        }, 500);
    }

    /**
     * 拉取登录数据
     */
    private void loadUserInfo() {
        // On success the new status is read from UserRepository2 by dispatchByNameStatus, so the
        // loop of refreshes continues until a final code, a refresh failure or the timeout.
        CacheFactory.obtainUseCase(LoginRefreshUseCase.class)
                .refreshSession(true, new LoginCallback2() {
                    @Override
                    public void onLoginSuccess(LoginEntity entity) {
                        dispatchByNameStatus();//分发实名结果
                    }

                    @Override
                    public void onLoginFailure(int code, String msg) {
                        cleanupOnFailure();
                        if (!authCancelled && callback != null) {
                            callback.onAuthError(code, msg);
                        }
                    }
                });
    }

    /**
     * 分发实名结果
     */
    private void dispatchByNameStatus() {
        //如果不等于3，重置置为false
        if (CacheFactory.obtainRepository(UserRepository2.class)
                .getUserInfo()
                .getReadNameStatus() != 3) {
            // Any status other than 3, including 2 which will retry, clears the in-progress flag
            // before the outcome is chosen.
            CacheFactory.obtainRepository(AuthRepository.class)
                    .setAuthInProgress(false);
        }

        // For example status 3 gives CODE_SUCCESS and notifySuccess, status 2 gives CODE_RETRY and
        // another refresh in 500 ms, and 0 after cancellation does nothing.
        switch (resolveStatusCode()) {
            case CODE_SUCCESS: {
                notifySuccess();
            }
            break;
            case CODE_FAILURE: {
                notifyFailure();
            }
            break;
            case CODE_RETRY: {
                scheduleRetry();
            }
            break;
            default: {
                //ignore leave it , dont do anything here
            }
            break;
        }
    }

    /**
     * 分发状态码
     */
    private int resolveStatusCode() {
        // A locked ID card yields failure only before a timeout. Cancellation is checked before the
        // status is read, so pending retries end quietly.
        if (authCancelled) {//取消认证
            return 0;
        } else if (CacheFactory.obtainRepository(UserRepository2.class)
                .isIdCardLocked()) {//身份证被锁定
            return CODE_FAILURE;
        }
        int status = CacheFactory.obtainRepository(UserRepository2.class)
                .getUserInfo()
                .getReadNameStatus();
        Q1LogUtils.i(Q1Tag.Q1_LOGIN, "mReadNameStatusResult:" + status);
        if (status == 2) {//继续拉取
            return CODE_RETRY;
        } else if (status >= 1 && status <= 3) {
            return CODE_SUCCESS;
        }
        return CODE_RETRY;
    }

    //通知成功
    private void notifySuccess() {
        // Cleanup comes before the callback so the dialog and countdown are gone when the caller
        // reacts.
        releaseResources();
        if (callback != null) {
            callback.onAuthSuccess();
        }
    }

    //拉取登录数据失败
    private void cleanupOnFailure() {
        releaseResources();
    }

    /**
     * 关闭加载框,定时拉取实名任务
     */
    private void releaseResources() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (authRequest != null) {
            authRequest.stop();
            authRequest = null;
        }
    }

    //通知失败
    private void notifyFailure() {
        releaseResources();
        if (callback != null) {
            callback.onAuthFailed();
        }
    }

    /**
     * 定时器超时回调，延迟认证成功
     */
    @Override
    public void onTimeout() {
        // The flag is set before notifying so that later refresh results are silenced by
        // resolveStatusCode and by the failure path.
        authCancelled = true;
        notifySuccess();
    }

    /**
     * 实名认证成功
     */
    public void handleAuthSuccess(String userId, String toMobile) {
        // Guarded so a dialog already on screen is not shown again.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        authRequest.start();//验证超时时间
        loadUserInfo();//拉取登录数据
        // Besides the refresh, the online time is reported and a real-auth success event is
        // tracked with the mobile value passed in.
        CacheFactory.obtainUseCase(OnlineTimeUseCase.class).reportOnlineTimeInternal();
        Q1Logger.builder(ReportFrom.FROM_SDK, getLogTag())
                .action(ReportConstants.REQUEST_REAL_AUTH_SUC)
                .params(ReportUtils.getPropertiesMap(toMobile, 0))
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    @Override
    public void onFailure(int code, String message) {
        Q1Logger.builder(ReportFrom.FROM_SDK, getLogTag())
                .action("realnameAuthenError")
                .params("message", message)
                .params("errorCode", code)
                .target(ReportTarget.THINKING_SDK)
                .target(ReportTarget.BC_USER)
                .track();
        //这里只处理实名回调
        RealNameCallback callback = this.callback;
        if (callback != null) {
            callback.onAuthError(code, message);
        }
    }

    @Override
    public void onSuccess(Object userInfo, String toMobile) {
        // userInfo must be a String here, or the cast throws ClassCastException.
        handleAuthSuccess((String) userInfo, toMobile);
    }
}
