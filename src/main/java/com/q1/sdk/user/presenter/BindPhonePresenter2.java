/*
 * Runs a phone-binding screen. It requests a captcha for a mobile number, logs the confirm click
 * with a masked number, binds the phone through the binding use case, and on success cancels the
 * upgrade strategy through UpgradeStrategyHelper. A sent code publishes true on both the
 * bind-phone send-status and count-down LiveData keys, and caches the mobile through
 * CaptchaCacheUtil. Use cases come from CacheFactory on each call and report back through
 * anonymous callbacks that reach into the presenter. Every method with a body except createModel
 * first defers to the Robust patch proxy.
 */
package com.q1.sdk.user.presenter;

import com.q1.common.logsys.Q1Logger;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.user.callback.CaptchaCallback;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.contract.bindphone.BindPhoneContract;
import com.q1.sdk.user.contract.bindphone.BindPhoneModel;
import com.q1.sdk.user.login.BindingUseCase;
import com.q1.sdk.user.login.CaptchaUseCase;
import com.q1.sdk.user.ui.pwd.strategy.UpgradeStrategyHelper;
import com.q1.sdk.user.helper.CaptchaCacheUtil;

import java.util.HashMap;

public class BindPhonePresenter2 extends BasePresenter implements BindPhoneContract {
    // Robust hot-fix hook, set when a patch is loaded
    public static ChangeQuickRedirect redirect;

    public BindPhoneModel createModel() {
        return null;
    }

    @Override
    public void getConfigData(Object data) {
    }

    @Override
    public void requestCaptcha(final String mobile) {
        if (PatchProxy.proxy(new Object[]{mobile}, this, redirect, false, 625, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses a fixed captcha type rather than one supplied by the caller; the outcome arrives
        // through onSendSuccess and onResult.
        CacheFactory.obtainUseCase(CaptchaUseCase.class).requestCaptchaByType(mobile, 5, new CaptchaCallback() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onStart() {
            }

            @Override
            public void onSendFailed(String msg) {
            }

            @Override
            public void onSendSuccess(String msg) {
                // A single boxed true is shared by both LiveData events below.
                Boolean sent = true;
                if (PatchProxy.proxy(new Object[]{msg}, this, redirect, false, 630, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // setValue notifies active observers synchronously, so send-status observers run
                // before the count-down starts and before the number is cached.
                LiveDataBus.get().with(LiveDataKeys.BindPhoneEvents.sendStatus, Boolean.class).setValue(sent);
                LiveDataBus.get().with(LiveDataKeys.CountDownEvents.startCountDown, Boolean.class).setValue(sent);
                // Caching happens only on a confirmed send, never on failure or in onResult.
                CaptchaCacheUtil.cacheCaptcha(mobile, 2);
            }

            @Override
            public void onResult(boolean success, String msg, int code, String codeNumber) {
                if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), msg, Integer.valueOf(code), codeNumber}, this, redirect, false, 631, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the success flag picks the event name; the message, code and code number
                // are reported unchanged either way.
                if (success) {
                    BindPhonePresenter2.this.reportEvent(ReportConstants.REQUEST_BIND_GET_CAPTCHA_SUC, msg, code, codeNumber);
                } else {
                    BindPhonePresenter2.this.reportEvent(ReportConstants.REQUEST_BIND_GET_CAPTCHA_FAILED, msg, code, codeNumber);
                }
            }
        });
    }

    /**
     * Builds the property map from msg and code, adds codeNumber under CODE_NUMBER, and logs it
     * under event with this presenter's tag.
     */
    private void reportEvent(String event, String msg, int code, String codeNumber) {
        if (PatchProxy.proxy(new Object[]{event, msg, new Integer(code), codeNumber}, this, redirect, false, 626, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> propertiesMap = ReportUtils.getPropertiesMap(msg, code);
        propertiesMap.put(ReportConstants.CODE_NUMBER, codeNumber);
        Q1Logger.report(event, propertiesMap, getTag());
    }

    @Override
    public void bindPhone(final String mobile, final String captcha) {
        if (PatchProxy.proxy(new Object[]{mobile, captcha}, this, redirect, false, 627, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The click is logged before the request is sent, so it is recorded even when binding
        // later fails. The mobile is masked by StringUtil.getStarMobile, while the captcha is
        // stored as entered.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(ReportConstants.MOBILE, StringUtil.getStarMobile(mobile));
        hashMap.put(ReportConstants.CAPTCHA, captcha);
        Q1Logger.report(ReportConstants.BIND_PHONE_CLICK_CONFIRM, hashMap, getTag());
        CacheFactory.obtainUseCase(BindingUseCase.class).bindPhone(mobile, captcha, new InnerCallback() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onFailure(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, redirect, false, 633, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failure only shows the server message; no report event is sent for it.
                BindPhonePresenter2.this.showServerFailToast(msg);
            }

            @Override
            public void onSuccess(Object data, String msg) {
                if (PatchProxy.proxy(new Object[]{data, msg}, this, redirect, false, 634, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The cast requires a String or null; data of another type throws
                // ClassCastException.
                reportSuccess((String) data, msg);
            }

            public void reportSuccess(String data, String msg) {
                if (PatchProxy.proxy(new Object[]{data, msg}, this, redirect, false, 632, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Creates a new helper on each success and calls its cancel method; data and msg
                // are not used.
                new UpgradeStrategyHelper().cancel();
            }
        });
    }

    @Override
    public IBaseModel initModel() {
        // Unless a patch handles the call, returns createModel's result.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 628, new Class[0], IBaseModel.class);
        if (result.isSupported) {
            return (IBaseModel) result.result;
        }
        return createModel();
    }
}
