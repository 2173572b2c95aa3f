/*
 * Backs the bind-mobile page by closing the bind step and sending the bind captcha. closeBind
 * reads the bind-mobile state from ConfigUseCase. State 3 clears the login status, logs out and
 * starts login again with an empty account array. Any other state runs a new
 * UpgradeStrategyHelper. sendBindCaptcha requests a type 5 captcha for the phone. On success it
 * raises the send-status and countdown events on LiveDataBus, records the send, and opens the
 * CAPTCHA page. Send outcomes are reported separately through reportEvent.
 */
package com.q1.sdk.user.presenter;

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
import com.q1.sdk.user.callback.CaptchaResult;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.model.type.AccountItem;
import com.q1.sdk.user.contract.BindMobileContract;
import com.q1.sdk.user.helper.CaptchaCacheUtil;
import com.q1.sdk.user.login.CaptchaUseCase;
import com.q1.sdk.user.login.UserSessionUseCase;
import com.q1.sdk.user.model.BindMobileModel;
import com.q1.sdk.user.repository.AuthRepository;
import com.q1.sdk.user.ui.pwd.strategy.UpgradeStrategyHelper;

import java.util.HashMap;

/**
 * description: 绑定手机号
 */
public class BindMobilePresenter extends BasePresenter implements BindMobileContract.IPresenter {

    /**
     * 上报绑定手机号后的request返回请求结果
     */
    private void reportEvent(String action, String mobilePhone, int code, String msg) {
        // The property map comes from the phone and result code, with the message added under
        // CODE_NUMBER. It is reported under this presenter's tag.
        HashMap<String, Object> map = ReportUtils.getPropertiesMap(mobilePhone, code);
        map.put(ReportConstants.CODE_NUMBER, msg);
        Q1Logger.report(action, map, getTag());
    }


    public BindMobileContract.IModel createModel() {
        return new BindMobileModel();
    }



    @Override
    public IBaseModel initModel() {
        return createModel();
    }

    @Override
    public void getConfigData(Object params) {

    }

    @Override
    public void closeBind() {
        int bindMobileState = CacheFactory
                .obtainUseCase(ConfigUseCase.class)
                .getBindMobileState();
        // Only state 3 forces a full restart. The login flag is cleared, the session is logged
        // out, and only then is login started again. The empty AccountItem array means no saved
        // accounts are handed to login.
        if (bindMobileState == 3) {
            CacheFactory
                    .obtainRepository(AuthRepository.class)
                    .setLoginStatus(false);
            CacheFactory
                    .obtainUseCase(UserSessionUseCase.class)
                    .logout();
            CacheFactory
                    .obtainUseCase(UserSessionUseCase.class)
                    .login(new AccountItem[0]);
        } else {
            // A fresh helper is created on each call, so no helper state carries over between
            // calls.
            UpgradeStrategyHelper upgradeStrategyHelper = new UpgradeStrategyHelper();
            upgradeStrategyHelper.start();
        }
    }

    @Override
    public void sendBindCaptcha(final String phone) {
        // The phone is final because the anonymous callback captures it for saveCaptchaRecord.
        CacheFactory
                .obtainUseCase(CaptchaUseCase.class)
                .requestCaptchaByType(phone, 5, new CaptchaResult() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) {
                        // The send-status and countdown events are both set to true before the
                        // record is saved and the CAPTCHA page is shown.
                        LiveDataBus
                                .get()
                                .with(LiveDataKeys.BindPhoneEvents.sendStatus, Boolean.class)
                                .setValue(true);
                        LiveDataBus
                                .get()
                                .with(LiveDataKeys.CountDownEvents.startCountDown, Boolean.class)
                                .setValue(true);
                        // Saves a record of this send for the phone, using the value 2 as given.
                        CaptchaCacheUtil
                                .saveCaptchaRecord(phone, 2);
                        UIManager
                                .getInstance()
                                .show(UiPages.CAPTCHA, true);
                    }

                    @Override
                    public void onTip(String tip) {

                    }

                    @Override
                    public void onResult(boolean sendStatus, String mobilePhone, int code, String errMsg) {
                        // Reporting happens here instead of in onSuccess. sendStatus picks the
                        // success or failure event, and the code and errMsg are passed on
                        // unchanged.
                        if (sendStatus) {
                            reportEvent(ReportConstants.REQUEST_BIND_GET_CAPTCHA_SUC
                                    , mobilePhone
                                    , code
                                    , errMsg);
                        } else {
                            reportEvent(ReportConstants.REQUEST_BIND_GET_CAPTCHA_FAILED
                                    , mobilePhone
                                    , code
                                    , errMsg);
                        }

                    }

                });
    }
}
