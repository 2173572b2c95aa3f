/*
 * Runs the real-name verification page. getConfigData pushes the tip text to the UI and may open
 * the auth tip dialog. startRealNameVerify checks the ID number, computes the age from it and
 * starts RealNameAuthUseCase. The use case's callbacks drive the confirm button state over
 * LiveDataBus. On completion, checkRealNameStatus reads the cached real-name status and hands it
 * to handleAuthResult, which logs through AuthLogger, reports a Q1Logger event and sends a trace
 * event through reportAuthEvent. The presenter has no model, since createModel returns null.
 */
package com.q1.sdk.user.presenter;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.constants.enums.EventStreamEnum;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.EventStatusEntity;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.usecase.ReportTraceUseCase;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.callback.RealNameCallback;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.contract.RealNameContract;
import com.q1.sdk.user.auth.AuthLogger;
import com.q1.sdk.user.repository.AuthRepository;
import com.q1.sdk.user.repository.UserRepository2;
import com.q1.sdk.user.ui.visitor.presenter.VisitorAuthPresenter;
import com.q1.sdk.user.login.RealNameAuthUseCase;

import java.util.HashMap;

public class RealNameAuthPresenter extends BasePresenter implements RealNameContract.RealNameView {

    @Override
    public void getConfigData(Object data) {
        String content = CacheFactory.obtainUseCase(ConfigUseCase.class).getRealNameContent();
        String contentRichText = CacheFactory.obtainUseCase(ConfigUseCase.class).getRealNameContentRichText();
        // Rich text wins when it is non-empty; otherwise the plain content is published, even if
        // it is empty too.
        if (!TextUtils.isEmpty(contentRichText)) {
            LiveDataBus.get().with(LiveDataKeys.RealNameLiveKeys.updateTipTv, String.class).setValue(contentRichText);
        } else {
            LiveDataBus.get().with(LiveDataKeys.RealNameLiveKeys.updateTipTv, String.class).setValue(content);
        }
        UserInfo userInfo = CacheFactory.obtainRepository(UserRepository2.class).getUserInfo();
        boolean needAuthRealTime = CacheFactory.obtainUseCase(ConfigUseCase.class).needAuthRealTime();
        // The dialog also requires that AuthRepository reports the tip as not yet shown, and
        // nothing in this method marks it as shown.
        if (needAuthRealTime && userInfo.getReadNameStatus() == 3
                && !CacheFactory.obtainRepository(AuthRepository.class).isAuthTipShown()) {// 需要实时认证且认证失败时弹出提示
            UIManager.getInstance().show(CommonUIWindow.AuthTipDialog, ResUtils.getString(R.string.q1_auth_tip));
        }
    }

    @Override
    public void startRealNameVerify(String name, String idCard) {
        if (!CacheFactory.obtainUseCase(RealNameAuthUseCase.class).isIdNumberValid(idCard)) {
            return;
        }
        // The age is computed once from the ID number before the request, and every callback that
        // logs a result uses it.
        final int age = StringUtil.getAgeByIdCard(idCard);
        CacheFactory.obtainUseCase(RealNameAuthUseCase.class).startRealNameAuth(name, idCard, new RealNameCallback() {
            /**
             * 实名认证开始
             */
            @Override
            public void onAuthStart() {
                // Each of the three callbacks that follow resets authenticationConfirmBtn to
                // false, so the button state is restored after a lock, a completion or a failure.
                LiveDataBus.get().with(LiveDataKeys.RealNameLiveKeys.authenticationConfirmBtn,
                        Boolean.class).setValue(true);
            }

            /**
             * 封号
             */
            @Override
            public void onAccountLocked() {
                // A lock sends the authRltLocked trace before opening the locked page.
                CacheFactory.obtainUseCase(ReportTraceUseCase.class).reportTraceEvent(
                        new EventStatusEntity(EventStreamEnum.Auth.authRltLocked.name()));
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "封号结果xxxxxxxxxx2");
                UIManager.getInstance().show(UiPages.ACCOUNT_LOCKED);

                LiveDataBus.get()
                        .with(LiveDataKeys.RealNameLiveKeys.authenticationConfirmBtn, Boolean.class).setValue(false);
            }

            /**
             * 认证请求完成，查询认证状态
             */
            @Override
            public void onAuthComplete() {
                checkRealNameStatus(age);
                LiveDataBus.get().with(LiveDataKeys.RealNameLiveKeys.authenticationConfirmBtn,
                        Boolean.class).setValue(false);
            }

            @Override
            public void onAuthFailed(int code, String info) {
                reportAuthEvent(EventStreamEnum.Auth.authRltFail, code, info);
                // The failure trace carries the server code, and the same info is shown as a
                // server tip and logged with the age.
                Q1ToastUtils.showServerTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), info);
                AuthLogger.logAuthResult(code, info, age);
                LiveDataBus.get().with(LiveDataKeys.RealNameLiveKeys.authenticationConfirmBtn,
                        Boolean.class).setValue(false);
            }
        });
    }

    /**
     * Returning null leaves this presenter with no model through initModel.
     */
    public RealNameContract.RealNameModel createModel() {
        return null;
    }

    @Override
    public IBaseModel initModel() {
        return createModel();
    }

    /**
     * 查询实名认证状态
     */
    private void checkRealNameStatus(int age) {
        // The status comes from the cached UserInfo, not from the callback. Statuses 1 and 2 are
        // both treated as success, with a tip toast and refreshAuthStatus. Status 3 logs code 1122
        // with no tip toast and shows the coded auth toast instead. Any other status does nothing.
        int statusCode = CacheFactory.obtainRepository(UserRepository2.class).getUserInfo().getReadNameStatus();
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "stopTimer() mReadNameStatusResult:" + statusCode);
        switch (statusCode) {
            case 1://认证成功
                handleAuthResult(age, ReportConstants.USER_REAL_AUTH_SUC, R.string.q1_auth_suc, 0, true);
                new VisitorAuthPresenter().refreshAuthStatus();
                break;
            case 2://认证中
                handleAuthResult(age, ReportConstants.USER_REAL_AUTH_ING, R.string.q1_auth_loading, 0, true);
                new VisitorAuthPresenter().refreshAuthStatus();
                break;
            case 3:// 认证失败
                handleAuthResult(age, ReportConstants.USER_REAL_AUTH_FAILED, R.string.q1_auth_fail, 1122, false);
                Q1ToastUtils.showTipsAndReport(CacheFactory.obtainRepository(ContextRepository.class).getActivity(),
                        ToastCode.getAuthCode(ToastCode.CodeFrom.BC, ToastCode.CodeDetailAuth.BC_THIRD_CALLBACK_01));
                break;
            default:
                break;
        }
    }

    private void handleAuthResult(int age, String eventName, int stringResId, int errorCode, boolean isSuccess) {
        String tip = ResUtils.getString(stringResId);
        // Example: status 3 logs 1122 with the failure string and the age, traces authRltFail with
        // 1122, and returns before the tip toast because isSuccess is false.
        AuthLogger.logAuthResult(errorCode, tip, age);
        // The Q1Logger event is sent with null properties, while the code and tip go to AuthLogger
        // and the trace.
        Q1Logger.report(eventName, null, getTag());
        // Only the FAILED event maps to authRltFail. The in-progress result (status 2) is reported
        // as authRltSuc. The failure trace carries the same code as the logger.
        if (ReportConstants.USER_REAL_AUTH_FAILED.equals(eventName)) {
            reportAuthEvent(EventStreamEnum.Auth.authRltFail, errorCode, tip);
        } else {
            reportAuthEvent(EventStreamEnum.Auth.authRltSuc, 0, tip);
        }
        if (!isSuccess) return;
        Q1ToastUtils.showTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), tip);
    }

    /**
     * 上报实名认证结果
     */
    private void reportAuthEvent(EventStreamEnum.Auth eventTag, int resultCode, String message) {
        HashMap<String, Object> map = new HashMap<>();
        // The status is read when the report is built, so the trace carries whatever the cached
        // user info holds at that moment, next to the given code and message.
        int readNameStatus = CacheFactory.obtainRepository(UserRepository2.class).getUserInfo().getReadNameStatus();
        map.put("realNameStatus", readNameStatus);
        map.put("errorCode", resultCode);
        map.put("message", message);
        CacheFactory.obtainUseCase(ReportTraceUseCase.class).reportTraceEvent(
                new EventStatusEntity(eventTag.name(), map)
        );
    }

}
