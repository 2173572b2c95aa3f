/*
 * Drives password recovery for a phone number. sendCaptcha asks the captcha use case to send a
 * code and starts the countdown once it is sent. findPassword has the phone and code checked, then
 * opens the set-password page. Each outcome is logged through Q1Logger under its own success or
 * failure constant. initModel supplies the model through createModel, and getConfigData ignores
 * its argument.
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
import com.q1.sdk.user.accountcallback.FindPasswordModelImpl;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.contract.findpassword.FindPasswordModel;
import com.q1.sdk.user.contract.findpassword.FindPasswordView;
import com.q1.sdk.user.callback.CaptchaCallback;
import com.q1.sdk.user.login.CaptchaUseCase;

import java.util.HashMap;

/**
 * 找回密码
 */
public class FindPasswordPresenter extends BasePresenter implements FindPasswordView {

    /**
     * 验证码功能，用于获取验证码
     * @param cellphone 手机号
     */
    @Override
    public void sendCaptcha(final String cellphone) {
        // The LOGIN module and the literal 4 go to the use case unchanged. onStart and
        // onCodeFailed are empty, so in this class a failed send shows up only in the report
        // written by onCaptchaResult.
        CacheFactory.obtainUseCase(CaptchaUseCase.class).requestCaptchaCode(
                ToastCode.CodeModule.LOGIN, cellphone, 4, new CaptchaCallback() {
                    @Override
                    public void onCodeSent(String codeResult) {
                        // Posting true on the countdown key tells the key's observer to start
                        // counting down. The codeResult text is not used.
                        LiveDataBus.get().with(LiveDataKeys.CountDownEvents.startCountDown, Boolean.class).setValue(true);

                    }
                    @Override
                    public void onCaptchaResult(boolean success, String codeResult, int errorCode, String codeNumber) {
                        // Both branches send the same fields, and only the report constant
                        // differs, so one helper serves both.
                        if (success) {
                            reportResult(ReportConstants.REQUEST_FINDPW_CAPTCHA_SUC, codeResult, errorCode, codeNumber);
                        } else {
                            reportResult(ReportConstants.REQUEST_FINDPW_CAPTCHA_FAILED, codeResult, errorCode, codeNumber);
                        }
                    }

                    @Override
                    public void onStart() {
                    }


                    @Override
                    public void onCodeFailed(String codeResult) {
                    }

                }
        );
    }

    /**
     * 找回密码功能，即手机号、验证码等验证成功后
     * @param cellphone 手机号
     * @param captcha 验证码
     */
    @Override
    public void findPassword(final String cellphone, final String captcha) {
        // The phone number and captcha are sent together under the LOGIN module. The set-password
        // page is reached only through onSuccess.
        CacheFactory.obtainUseCase(CaptchaUseCase.class).requestCaptchaVerify(ToastCode.CodeModule.LOGIN, cellphone, captcha, new InnerCallback<String>() {
            @Override
            public void onSuccess(String use, String successMsg) {
                // The success report always carries error code 0. The page then receives the same
                // cellphone and captcha, so the next step can use the pair that passed
                // verification.
                Q1Logger.report(ReportConstants.REQUEST_FINDPW_SUC, ReportUtils.getPropertiesMap(successMsg,0), getTag());
                //进入设置密码页
                UIManager.getInstance().show(UiPages.SET_PASSWORD_PAGE, cellphone, captcha);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                // On failure the server error text and code are reported first, then shown as a
                // toast. The user stays on the current page.
                Q1Logger.report(ReportConstants.REQUEST_FINDPW_FAILED, ReportUtils.getPropertiesMap(error,errorCode), getTag());
                showServerFailToast(error);
            }
        });
    }

    /**
     * 打点
     */
    private void reportResult(String code, String codeResult, int errorCode, String codeNumber) {
        // The map is built from the message and error code, and the captcha's codeNumber is added
        // under CODE_NUMBER before the report goes out.
        HashMap<String, Object> map = ReportUtils.getPropertiesMap(codeResult, errorCode);
        map.put(ReportConstants.CODE_NUMBER, codeNumber);
        Q1Logger.report(code, map, getTag());
    }

    /**
     * 创建Model
     */
    public FindPasswordModel createModel() {
        return new FindPasswordModelImpl();
    }

    /** 获取传递过来的参数 */
    @Override
    public void getConfigData(Object obj) {

    }

    @Override
    public IBaseModel initModel() {
        // The base class gets its model from here.
        return createModel();
    }
}
