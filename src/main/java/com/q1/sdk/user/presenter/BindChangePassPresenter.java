/*
 * Handles phone verification ahead of a password change. It requests a captcha for a mobile
 * number, confirms that number and code through the binding use case, and on success opens the
 * set-password page carrying both values. Use cases come from CacheFactory on each call and answer
 * through anonymous callbacks that call back into the presenter for reporting and toasts. Captcha
 * outcomes are logged through Q1Logger together with the server's code number, and a sent code
 * fires the shared count-down LiveData event. Each non-empty method first defers to the Robust
 * patch proxy and returns early when a patch handles the call.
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
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.accountcallback.BindChangePassModelImpl;
import com.q1.sdk.user.callback.CaptchaCallback;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.constants.enums.bind.BindFlowType;
import com.q1.sdk.user.contract.bindchangepass.BindChangePassContract;
import com.q1.sdk.user.contract.bindchangepass.BindChangePassModel;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.login.BindingUseCase;
import com.q1.sdk.user.login.CaptchaUseCase;

import java.util.HashMap;

public class BindChangePassPresenter extends BasePresenter implements BindChangePassContract {
    // Robust hot-fix hook, set when a patch is loaded
    public static ChangeQuickRedirect redirect;

    @Override
    public void getConfigData(Object data) {
    }

    /**
     * Supplies the default model. A patch that handles this call returns its own object, which is
     * cast to BindChangePassModel.
     */
    public BindChangePassModel createModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 656, new Class[0], BindChangePassModel.class);
        if (result.isSupported) {
            return (BindChangePassModel) result.result;
        }
        return new BindChangePassModelImpl();
    }

    @Override
    public void requestCaptcha(String mobile) {
        // If a patch handles this call, isSupported is true and the captcha request below is never
        // made.
        if (PatchProxy.proxy(new Object[]{mobile}, this, redirect, false, 657, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The type is fixed here rather than taken from the caller, so every request from this
        // presenter uses the same type.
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
                if (PatchProxy.proxy(new Object[]{msg}, this, redirect, false, 662, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Starts the view's count-down through the shared LiveData key. setValue
                // dispatches on the calling thread, so the callback must arrive on the main
                // thread.
                LiveDataBus.get().with(LiveDataKeys.CountDownEvents.startCountDown, Boolean.class).setValue(true);
            }

            @Override
            public void onResult(boolean success, String msg, int code, String codeNumber) {
                if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), msg, Integer.valueOf(code), codeNumber}, this, redirect, false, 663, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The early return keeps the failure report from also running after a success
                // report.
                if (success) {
                    BindChangePassPresenter.this.reportEvent(ReportConstants.REQUEST_BIND_GET_CAPTCHA_SUC, msg, code, codeNumber);
                    return;
                }
                BindChangePassPresenter.this.reportEvent(ReportConstants.REQUEST_BIND_GET_CAPTCHA_FAILED, msg, code, codeNumber);
            }
        });
    }

    /**
     * Sends one Q1Logger event built from msg and code through ReportUtils, with codeNumber added
     * under CODE_NUMBER and tagged with this presenter.
     */
    private void reportEvent(String event, String msg, int code, String codeNumber) {
        if (PatchProxy.proxy(new Object[]{event, msg, new Integer(code), codeNumber}, this, redirect, false, 658, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> propertiesMap = ReportUtils.getPropertiesMap(msg, code);
        propertiesMap.put(ReportConstants.CODE_NUMBER, codeNumber);
        Q1Logger.report(event, propertiesMap, getTag());
    }

    @Override
    public void bindChangePass(final String mobile, final String captcha) {
        if (PatchProxy.proxy(new Object[]{mobile, captcha}, this, redirect, false, 659, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Calls bindPhone, not bindAccount. A failure only shows the server message as a toast and
        // logs no report event.
        CacheFactory.obtainUseCase(BindingUseCase.class).bindPhone(mobile, captcha, new InnerCallback() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onFailure(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, redirect, false, 665, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                BindChangePassPresenter.this.showServerFailToast(msg);
            }

            @Override
            public void onSuccess(Object data, String msg) {
                if (PatchProxy.proxy(new Object[]{data, msg}, this, redirect, false, 666, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Casts data to String before delegating. Data of any other non-null type throws
                // ClassCastException.
                onBindSuccess((String) data, msg);
            }

            public void onBindSuccess(String data, String msg) {
                if (PatchProxy.proxy(new Object[]{data, msg}, this, redirect, false, 664, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The set-password page receives the mobile and captcha the user entered, not
                // anything from data or msg, and the call passes BIND_CHANGE_PASS as the flow
                // type.
                JumpBuilder jumpBuilder = new JumpBuilder();
                jumpBuilder.setCaptcha(captcha);
                jumpBuilder.setMobile(mobile);
                UIManager.getInstance().show(UiPages.SET_PASSWORD, jumpBuilder, BindFlowType.BIND_CHANGE_PASS);
            }
        });
    }

    @Override
    public IBaseModel initModel() {
        // Unless a patch supplies the model, returns whatever createModel builds.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 660, new Class[0], IBaseModel.class);
        if (result.isSupported) {
            return (IBaseModel) result.result;
        }
        return createModel();
    }
}
