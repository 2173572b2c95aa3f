/*
 * Works in two steps that the page calls in order: requestCaptcha sends a captcha to a number, and
 * submitCaptcha checks it. submitCaptcha takes the number from the JumpBuilder, not from the
 * earlier request, so the builder must carry the number that received the captcha. Only a verified
 * captcha opens the new-password page.
 */
package com.q1.sdk.user.presenter;

import com.q1.common.logsys.Q1Logger;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.callback.CaptchaCallback;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.constants.enums.bind.BindFlowType;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.login.CaptchaUseCase;

/**
 * The page that resets an expired password: a captcha goes to the account's phone, and once it
 * is checked the new-password page opens with the account and captcha.
 */
public class ResetPwdPresenter extends BasePresenter {

    /** Captcha purpose: find password. */
    private static final int CAPTCHA_FIND_PASSWORD = 4;

    /**
     * The presenter has no model; all of its requests go through CaptchaUseCase.
     */
    @Override
    public IBaseModel initModel() {
        return null;
    }

    public void requestCaptcha(String mobile) {
        // Purpose 4 is sent under the login module, so this use case's tips are coded for login.
        CacheFactory.obtainUseCase(CaptchaUseCase.class).requestCaptchaCode(ToastCode.CodeModule.LOGIN, mobile,
                CAPTCHA_FIND_PASSWORD, new CaptchaCallback() {
                    @Override
                    public void onSendSuccess(String msg) {
                        // Success and failure post their message under the same key, so the page
                        // shows a tip either way.
                        LiveDataBus.get().with(LiveDataKeys.LoginUseCase.updateTipTvSend, String.class).setValue(msg);
                    }

                    @Override
                    public void onSendFailed(String msg) {
                        LiveDataBus.get().with(LiveDataKeys.LoginUseCase.updateTipTvSend, String.class).setValue(msg);
                    }
                });
    }

    public void submitCaptcha(final String captcha, final JumpBuilder jumpBuilder) {
        // jumpBuilder is read before any request is made, so it must not be null.
        final String mobile = jumpBuilder.getMobile();
        CacheFactory.obtainUseCase(CaptchaUseCase.class).requestCaptchaVerify(ToastCode.CodeModule.LOGIN, mobile, captcha,
                new InnerCallback<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // A success is reported with code 0 and the server message.
                        Q1Logger.report(ReportConstants.REQUEST_CHANGE_PWD_WITH_BIND_PHONE_SUC,
                                ReportUtils.getPropertiesMap(msg, 0), getTag());
                        // The captcha is stored in the builder before navigation, so the
                        // new-password page receives both the account and the captcha.
                        jumpBuilder.setCaptcha(captcha);
                        UIManager.getInstance().show(UiPages.UPDATE_PASS, jumpBuilder, BindFlowType.UPDATE_CAPTCHA_FIND_PASS);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure reports the server code and shows a toast without leaving the
                        // page, so the user can try again.
                        Q1Logger.report(ReportConstants.REQUEST_CHANGE_PWD_WITH_BIND_PHONE_FAILED,
                                ReportUtils.getPropertiesMap(msg, code), getTag());
                        showServerFailToast(msg);
                    }
                });
    }
}
