/*
 * Drives the phone-login step: it pre-fills the account field, and after an account check it opens
 * the full login page, requests a captcha, or goes straight to captcha entry. Screen updates go
 * out through LiveDataBus keys and UIManager page switches. The phone number reaches the captcha
 * page through UserRepository, not as a page argument. The same captcha type value 1 is used both
 * for the rate check in handleAccountCheck and for the record in onCaptchaSent, so the two must
 * stay in step.
 */
package com.q1.sdk.user.presenter;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.callback.CaptchaCallback;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.contract.phonelogin.PhoneLoginModel;
import com.q1.sdk.user.contract.phonelogin.PhoneLoginView;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.entity.LoginPageInfo;
import com.q1.sdk.user.helper.CaptchaCacheUtil;
import com.q1.sdk.user.login.CaptchaUseCase;
import com.q1.sdk.user.repository.UserRepository;

import java.util.HashMap;

public class PhoneLoginPresenter2 extends BasePresenter implements PhoneLoginView {

    public PhoneLoginModel createModel() {
        return null;
    }

    @Override
    public IBaseModel initModel() {
        return createModel();
    }

    @Override
    public void getConfigData(Object objLogin) {
        // The argument is cast to JumpBuilder, so any other object type throws ClassCastException,
        // while null falls through to the stored-account branch.
        autoFillAccount((JumpBuilder) objLogin);
    }

    /**
     * 自动输入最新的账号
     */
    public void autoFillAccount(JumpBuilder jumpBuilder) {
        // An account supplied by the caller wins. Only when no builder is given does it fall back
        // to the last stored login account, and a null or empty stored value leaves the field
        // untouched.
        if (jumpBuilder != null) {
            LiveDataBus.get().with(LiveDataKeys.PhoneLogin.autoFillAccount, String.class).setValue(jumpBuilder.getAccount());
        } else {
            UserRepository userRepository = CacheFactory.obtainRepository(UserRepository.class);
            String lastLoginAccountName = userRepository.getLastLoginAccount();
            if (!TextUtils.isEmpty(lastLoginAccountName)) {
                LiveDataBus.get().with(LiveDataKeys.PhoneLogin.autoFillAccount, String.class).setValue(lastLoginAccountName);
            }
        }
    }

    @Override
    public void handleAccountCheck(boolean loginState, String phone) {
        //配置要求展示登录界面时,跳转到登录页面
        if (!loginState && CacheFactory.obtainUseCase(ConfigUseCase.class).needShowLoginUiPolicy()) {
            UIManager.getInstance().show(UiPages.LOGIN, new LoginPageInfo(LoginPageInfo.LoginType.PHONE,
                    phone, ""));
            return;
        }

        //判断是否可以获取验证码
        if (CaptchaCacheUtil.canRequest(phone, 1)) {
            requestCaptcha(phone);
        } else {
            // When a captcha cannot be requested yet, the phone is still stored for the captcha
            // page. That page then opens with false, where onCaptchaSent opens it with true after
            // a fresh code was sent.
            CacheFactory.obtainRepository(UserRepository.class).setPhone(phone);
            UIManager.getInstance().show(UiPages.CAPTCHA_INPUT, false);
        }
    }

    @Override
    public void requestCaptcha(String phone) {
        CaptchaUseCase captchaUseCase = CacheFactory.obtainUseCase(CaptchaUseCase.class);
        captchaUseCase.requestCaptchaByType(phone, 1, new CaptchaCallback() {
            @Override
            public void onShowGoView() {
                LiveDataBus.get().with(LiveDataKeys.PhoneLogin.showGoTextView, Boolean.class)
                        .setValue(true);
            }

            @Override
            public void onCaptchaSent(String reason) {
                // The request is recorded only on a successful send, so failed requests do not
                // count toward the limit that CaptchaCacheUtil.canRequest checks.
                CaptchaCacheUtil.recordRequest(phone, 1);
                // The captcha page reads the phone from the repository.
                CacheFactory.obtainRepository(UserRepository.class).setPhone(phone);
                //跳转输入验证码页面
                UIManager.getInstance().show(UiPages.CAPTCHA_INPUT, true);
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onReport(boolean isSuc, String sceneName, int errorCode, String reason) {
                // Success and failure are reported under separate event ids but carry the same
                // scene, error code and reason fields.
                if (isSuc) {
                    reportEvent(ReportConstants.REQUEST_PHONE_CAPTCHA_SUC, sceneName, errorCode, reason);
                } else {
                    reportEvent(ReportConstants.REQUEST_PHONE_CAPTCHA_FAILED, sceneName, errorCode, reason);
                }
            }
        });
    }

    /**
     * The property map is built from the scene and error code, the reason is added under
     * CODE_NUMBER, and the event is logged under this presenter's tag.
     */
    private void reportEvent(String eventId, String sceneName, int errorCode, String reason) {
        HashMap<String, Object> params = ReportUtils.getPropertiesMap(sceneName, errorCode);
        params.put(ReportConstants.CODE_NUMBER, reason);
        Q1Logger.report(eventId, params, getTag());
    }
}
