/*
 * Drives an account-binding screen. It asks the captcha use case to send a code to a mobile
 * number, then asks the binding use case to bind that number with the code, and reports each
 * outcome through Q1Logger under the presenter's tag. Both use cases are fetched from CacheFactory
 * on every call. Their results arrive through anonymous callbacks that reach back into the
 * enclosing presenter for reportEvent, getTag and showServerFailToast. A sent code raises the
 * shared count-down LiveData event, and a successful bind releases all UI held by UIManager. Each
 * non-empty method first offers itself to the Robust patch proxy and skips its own body when a
 * patch handles it.
 */
package com.q1.sdk.user.presenter;

import com.q1.common.logsys.Q1Logger;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.user.accountcallback.BindAccountModelImpl;
import com.q1.sdk.user.callback.CaptchaCallback;
import com.q1.sdk.user.constants.LiveDataKeys;
import com.q1.sdk.user.contract.bindaccount.BindAccountContract;
import com.q1.sdk.user.contract.bindaccount.BindAccountModel;
import com.q1.sdk.user.login.BindingUseCase;
import com.q1.sdk.user.login.CaptchaUseCase;

import java.util.HashMap;

public class BindAccountPresenter extends BasePresenter implements BindAccountContract {
    // Robust hot-fix hook, set when a patch is loaded
    public static ChangeQuickRedirect redirect;

    /**
     * Builds the default model. When a loaded patch handles this call, the patch's returned object
     * is cast to BindAccountModel and used instead.
     */
    public BindAccountModel createModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 608, new Class[0], BindAccountModel.class);
        if (result.isSupported) {
            return (BindAccountModel) result.result;
        }
        return new BindAccountModelImpl();
    }

    @Override
    public void requestCaptcha(String mobile, int type) {
        // When a patch takes over the call, the proxy reports isSupported and the method returns
        // at once, so none of the steps below run.
        if (PatchProxy.proxy(new Object[]{mobile, new Integer(type)}, this, redirect, false, 609, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Sends a login-module captcha request for mobile and passes the caller's type through
        // unchanged. Every outcome comes back on the callback below, not as a return value.
        CacheFactory.obtainUseCase(CaptchaUseCase.class).requestCaptchaCode(ToastCode.CodeModule.LOGIN, mobile, type, new CaptchaCallback() {
            // Separate patch hook for the anonymous callback class; like any static reference it
            // is null until a patch sets it.
            public static ChangeQuickRedirect redirect;

            @Override
            public void onStart() {
            }

            @Override
            public void onSendSuccess(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, redirect, false, 614, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Tells any observer of the count-down key to start its timer, since the presenter
                // keeps no timer of its own. LiveData's setValue must run on the main thread, so
                // this callback is expected to be delivered there.
                LiveDataBus.get().with(LiveDataKeys.CountDownEvents.startCountDown, Boolean.class).setValue(Boolean.valueOf(true));
            }

            @Override
            public void onSendFailed(String msg) {
            }

            @Override
            public void onResult(boolean success, String msg, int code, String codeNumber) {
                if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), msg, Integer.valueOf(code), codeNumber}, this, redirect, false, 615, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the success flag picks the event name; msg, code and codeNumber are
                // reported the same way in both branches.
                if (success) {
                    BindAccountPresenter.this.reportEvent(ReportConstants.REQUEST_BIND_ACCOUNT_GETECAPTCHA_SUC, msg, code, codeNumber);
                } else {
                    BindAccountPresenter.this.reportEvent(ReportConstants.REQUEST_BIND_ACCOUNT_GETECAPTCHA_FAILED, msg, code, codeNumber);
                }
            }
        });
    }

    /**
     * Builds the property map from msg and code through ReportUtils, adds codeNumber, and sends
     * the map under the given event name with this presenter's tag.
     */
    private void reportEvent(String event, String msg, int code, String codeNumber) {
        if (PatchProxy.proxy(new Object[]{event, msg, new Integer(code), codeNumber}, this, redirect, false, 610, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> propertiesMap = ReportUtils.getPropertiesMap(msg, code);
        // This changes the map that ReportUtils returned. Because it is a HashMap, a null
        // codeNumber is stored as a null value rather than rejected.
        propertiesMap.put(ReportConstants.CODE_NUMBER, codeNumber);
        Q1Logger.report(event, propertiesMap, getTag());
    }

    @Override
    public void bindAccount(String mobile, String captcha) {
        if (PatchProxy.proxy(new Object[]{mobile, captcha}, this, redirect, false, 611, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binds mobile with captcha. Unlike the captcha flow, a failure here is also shown to the
        // user as a server-fail toast.
        CacheFactory.obtainUseCase(BindingUseCase.class).bindAccount(mobile, captcha, new InnerCallback() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onFailure(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, redirect, false, 617, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The failure event carries only msg and code, with no CODE_NUMBER entry, because
                // this callback receives no code number.
                Q1Logger.report(ReportConstants.REQUEST_BIND_ACCOUNT_CAPTCHA_FAILED, ReportUtils.getPropertiesMap(msg, code), BindAccountPresenter.this.getTag());
                BindAccountPresenter.this.showServerFailToast(msg);
            }

            @Override
            public void onSuccess(Object data, String msg) {
                if (PatchProxy.proxy(new Object[]{data, msg}, this, redirect, false, 618, new Class[]{Object.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The cast requires data to be a String or null; any other type throws
                // ClassCastException before reportSuccess runs.
                reportSuccess((String) data, msg);
            }

            public void reportSuccess(String data, String msg) {
                if (PatchProxy.proxy(new Object[]{data, msg}, this, redirect, false, 616, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Success is reported with code 0 in place of a server code, and data is not used.
                Q1Logger.report(ReportConstants.REQUEST_BIND_ACCOUNT_CAPTCHA_SUC, ReportUtils.getPropertiesMap(msg, 0), BindAccountPresenter.this.getTag());
                // Releases every page held by UIManager, which ends the flow right after the
                // success report.
                UIManager.getInstance().releaseALl();
            }
        });
    }

    @Override
    public IBaseModel initModel() {
        // Base-class hook for obtaining the model. Unless patched, it delegates to createModel, so
        // the default model is chosen there.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 612, new Class[0], IBaseModel.class);
        if (result.isSupported) {
            return (IBaseModel) result.result;
        }
        return createModel();
    }

    @Override
    public void getConfigData(Object data) {
    }
}
