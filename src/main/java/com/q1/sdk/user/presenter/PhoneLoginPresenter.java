/*
 * Drives a phone-and-captcha login. It requests a login captcha for a number and tells the view,
 * through the phone-login send-status LiveData, whether the code went out. After a successful
 * login it opens the account-list page with the returned accounts and the entered mobile and
 * captcha. Captcha outcomes are logged through Q1Logger with their code number, and only the
 * success path of login is handled here. Configuration data arriving through getConfigData is cast
 * to JumpBuilder and handed to onJump. Use cases come from CacheFactory on each call, and each
 * method with a body first defers to the Robust patch proxy.
 */
package com.q1.sdk.user.presenter;

import com.q1.common.logsys.Q1Logger;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.accountcallback.PhoneLoginModelImpl;
import com.q1.sdk.user.callback.CaptchaCallback;
import com.q1.sdk.user.callback.LoginCallback;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.contract.phonelogin.PhoneLoginContract;
import com.q1.sdk.user.contract.phonelogin.PhoneLoginModel;
import com.q1.sdk.user.entity.JumpBuilder;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.login.CaptchaUseCase;
import com.q1.sdk.user.login.LoginUseCase;
import com.q1.sdk.user.helper.CaptchaCacheUtil;

import java.util.HashMap;

public class PhoneLoginPresenter extends BasePresenter implements PhoneLoginContract {
    // Robust hot-fix hook, set when a patch is loaded
    public static ChangeQuickRedirect redirect;

    /**
     * Default model for this screen. A patch that handles the call substitutes its own object,
     * cast to PhoneLoginModel.
     */
    public PhoneLoginModel createModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 644, new Class[0], PhoneLoginModel.class);
        if (result.isSupported) {
            return (PhoneLoginModel) result.result;
        }
        return new PhoneLoginModelImpl();
    }

    @Override
    public void getConfigData(Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, redirect, false, 649, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires data to be a JumpBuilder or null; any other object throws
        // ClassCastException before onJump runs.
        onJump((JumpBuilder) data);
    }

    public void onJump(JumpBuilder jumpBuilder) {
    }

    @Override
    public void requestCaptcha(final String mobile) {
        if (PatchProxy.proxy(new Object[]{mobile}, this, redirect, false, 646, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The type is fixed rather than passed in. Send success and send failure each publish a
        // send status, so the view gets true or false whenever one of them fires.
        CacheFactory.obtainUseCase(CaptchaUseCase.class).requestCaptchaByType(mobile, 1, new CaptchaCallback() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onStart() {
            }

            @Override
            public void onSendSuccess(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, redirect, false, 653, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Caching happens before the status event, and only on a successful send.
                CaptchaCacheUtil.cacheCaptcha(mobile, 1);
                LiveDataBus.get().with(LiveDataKeys.PhoneLoginEvents.sendStatus, Boolean.class).setValue(Boolean.valueOf(true));
            }

            @Override
            public void onSendFailed(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, redirect, false, 654, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Publishes false so the view can react to a failed send. This presenter fires no
                // count-down event on either outcome.
                LiveDataBus.get().with(LiveDataKeys.PhoneLoginEvents.sendStatus, Boolean.class).setValue(Boolean.valueOf(false));
            }

            @Override
            public void onResult(boolean success, String msg, int code, String codeNumber) {
                if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), msg, Integer.valueOf(code), codeNumber}, this, redirect, false, 655, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The success flag alone picks the event name; msg, code and codeNumber are
                // reported as received.
                if (success) {
                    PhoneLoginPresenter.this.reportEvent(ReportConstants.REQUEST_PHONE_CAPTCHA_SUC, msg, code, codeNumber);
                } else {
                    PhoneLoginPresenter.this.reportEvent(ReportConstants.REQUEST_PHONE_CAPTCHA_FAILED, msg, code, codeNumber);
                }
            }
        });
    }

    /**
     * Turns msg and code into a property map through ReportUtils, adds codeNumber, and sends it
     * under event with this presenter's tag.
     */
    private void reportEvent(String event, String msg, int code, String codeNumber) {
        if (PatchProxy.proxy(new Object[]{event, msg, new Integer(code), codeNumber}, this, redirect, false, 647, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> propertiesMap = ReportUtils.getPropertiesMap(msg, code);
        propertiesMap.put(ReportConstants.CODE_NUMBER, codeNumber);
        Q1Logger.report(event, propertiesMap, getTag());
    }

    @Override
    public void login(final String mobile, final String captcha, boolean flag) {
        // flag is boxed as a Byte only for the patch proxy; it reaches loginByPhone as the plain
        // boolean.
        if (PatchProxy.proxy(new Object[]{mobile, captcha, new Byte(flag ? (byte) 1 : (byte) 0)}, this, redirect, false, 645, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Logs in with the login-module code. mobile and captcha are final so the success callback
        // can forward them to the account-list page.
        CacheFactory.obtainUseCase(LoginUseCase.class).loginByPhone(ToastCode.CodeModule.LOGIN, mobile, captcha, flag, new LoginCallback() {
            public static ChangeQuickRedirect redirect;

            // Typed overload called from the Object variant below. Java picks it by the static
            // type LoginEntity, so the call from the Object overload does not recurse.
            public void onLoginSuccess(LoginEntity loginEntity, String msg) {
                if (PatchProxy.proxy(new Object[]{loginEntity, msg}, this, redirect, false, 651, new Class[]{LoginEntity.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                JumpBuilder jumpBuilder = new JumpBuilder();
                // loginEntity must be non-null here, and its account list is handed to the page as
                // returned.
                jumpBuilder.setAccountList(loginEntity.getAccountList());
                jumpBuilder.setMobile(mobile);
                jumpBuilder.setCaptcha(captcha);
                UIManager.getInstance().show(UiPages.ACCOUNT_LIST, jumpBuilder);
            }

            @Override
            public void onLoginSuccess(Object data, String msg) {
                if (PatchProxy.proxy(new Object[]{data, msg}, this, redirect, false, 652, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The cast selects the LoginEntity overload. Data of another type throws
                // ClassCastException, and null reaches the typed overload.
                onLoginSuccess((LoginEntity) data, msg);
            }
        });
    }

    @Override
    public IBaseModel initModel() {
        // Unless a patch handles the call, delegates to createModel for the default model.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 648, new Class[0], IBaseModel.class);
        if (result.isSupported) {
            return (IBaseModel) result.result;
        }
        return createModel();
    }
}
