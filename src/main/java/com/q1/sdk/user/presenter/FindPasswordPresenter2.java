/*
 * Handles the phone-captcha steps of password recovery. sendFindPassCaptcha asks CaptchaUseCase
 * for a type 4 captcha under the login module code. On success it starts the countdown and pushes
 * the returned text to the tip view as a CaptchaEngineBean. Send outcomes are reported through
 * reportEvent. verifyCaptcha checks the entered captcha for the account. A failure reports an
 * event and shows the server message. A success reports an event and opens UPDATE_PASS with the
 * account and captcha, under the UPDATE_CAPTCHA_FIND_PASS flow type.
 */
package com.q1.sdk.user.presenter;

import com.q1.common.logsys.Q1Logger;
import com.q1.sdk.R;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.callback.CaptchaResult;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.constants.enums.bind.BindFlowType;
import com.q1.sdk.user.contract.FindPassword2Contract;
import com.q1.sdk.user.entity.CaptchaEngineBean;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.login.CaptchaUseCase;
import com.q1.sdk.user.model.FindPasswordModel2;

import java.util.HashMap;

public class FindPasswordPresenter2 extends BasePresenter implements FindPassword2Contract.IPresenter {


    /**
     * Builds the property map from the phone and code and adds errMsg under CODE_NUMBER. The event
     * name is passed in as status.
     */
    private void reportEvent(String status, String phone, int code, String errMsg) {
        HashMap<String, Object> map = ReportUtils.getPropertiesMap(phone, code);
        map.put(ReportConstants.CODE_NUMBER, errMsg);
        Q1Logger.report(status, map, getTag());
    }


    @Override
    public IBaseModel initModel() {
        return createModel();
    }

    public FindPassword2Contract.IModel createModel() {
        return new FindPasswordModel2();
    }

    @Override
    public void getConfigData(Object params) {

    }

    @Override
    public void sendFindPassCaptcha(String phoneNum) {
        // The LOGIN module code and captcha type 4 set this request apart from the bind flow,
        // which uses requestCaptchaByType with type 5.
        CacheFactory
                .obtainUseCase(CaptchaUseCase.class)
                .requestCaptchaCode(ToastCode.CodeModule.LOGIN, phoneNum, 4, new CaptchaResult() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String data) {
                        //开始倒计时
                        LiveDataBus
                                .get()
                                .with(LiveDataKeys.CountDownEvents.startCountDown, Boolean.class)
                                .setValue(true);
                        //提示
                        CaptchaEngineBean captchaBean = new CaptchaEngineBean();
                        // The server's success text becomes the tip. StringUtil colours it using
                        // the application context, and the bean's default colour is set to the
                        // common text colour.
                        captchaBean.setTipText(StringUtil.setTextColor(CacheFactory
                                .obtainRepository(ContextRepository.class)
                                .getApplicationContext(), data));
                        captchaBean.setTipTextResColor(R.color.color_text_common);
                        LiveDataBus
                                .get()
                                .with(LiveDataKeys.Tip.updateTipTvSend, CaptchaEngineBean.class)
                                .setValue(captchaBean);
                    }

                    @Override
                    public void onTip(String tip) {
                    }

                    @Override
                    public void onResult(boolean sendStatus, String mobilePhone, int code, String errMsg) {
                        // sendStatus alone picks the success or failure event; mobilePhone, code
                        // and errMsg are reported as received.
                        if (sendStatus) {
                            reportEvent(ReportConstants.REQUEST_FINDPW_CAPTCHA_SUC
                                    , mobilePhone
                                    , code
                                    , errMsg);
                        } else {
                            reportEvent(ReportConstants.REQUEST_FINDPW_CAPTCHA_FAILED
                                    , mobilePhone
                                    , code
                                    , errMsg);
                        }
                    }
                });
    }

    @Override
    public void verifyCaptcha(final String account, final String captcha) {
        // account and captcha are final because the success handler captures both for the
        // JumpBuilder.
        CacheFactory
                .obtainUseCase(CaptchaUseCase.class)
                .requestCaptchaVerify(ToastCode.CodeModule.LOGIN, account, captcha, new InnerCallback<String>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure event is built from the server message and code, and the
                        // same message is then shown as a toast.
                        Q1Logger.report(ReportConstants.REQUEST_CHANGE_PWD_WITH_BIND_PHONE_FAILED
                                , ReportUtils.getPropertiesMap(msg, code)
                                , getTag());
                        showServerFailToast(msg);
                    }

                    @Override
                    public void onSuccess(String data, String tag) {
                        // Success is passed to handleSuccess, which is declared inside this same
                        // anonymous callback.
                        handleSuccess(data, tag);
                    }

                    public void handleSuccess(String data, String tag) {
                        // The success event's properties are built from the callback tag with code
                        // 0, not from the phone.
                        Q1Logger.report(ReportConstants.REQUEST_CHANGE_PWD_WITH_BIND_PHONE_SUC
                                , ReportUtils.getPropertiesMap(tag, 0)
                                , getTag());
                        // 将验证码传递过去
                        JumpBuilder jumpBuilder = new JumpBuilder();
                        // Both the verified captcha and the account go to UPDATE_PASS. The
                        // BindFlowType argument tells that page which flow opened it.
                        jumpBuilder.setCaptcha(captcha);
                        jumpBuilder.setAccount(account);
                        UIManager
                                .getInstance()
                                .show(UiPages.UPDATE_PASS, jumpBuilder, BindFlowType.UPDATE_CAPTCHA_FIND_PASS);
                    }


                });
    }
}
