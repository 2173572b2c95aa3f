/*
 * Runs Alipay account authorization and returns the resulting auth code through an InnerCallback.
 * auth() first checks by reflection that the Alipay SDK is present. It then stores the callback in
 * authCallback, builds the authorization URL from an app id read through SpUtils, and starts
 * OpenAuthTask on the activity held by ContextRepository. The task's result handler reads
 * authCallback when it fires, so the callback stored at that moment is the one answered.
 * isAppInstalled reports whether the Alipay app is on the device.
 */
package com.q1.sdk.user.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.OpenAuthTask;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.SpUtils;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.usecase.interf.IPayAuth;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.HashMap;
import java.util.Map;

public class AlipayAuthManager implements IPayAuth, IUseCase {
    public static ChangeQuickRedirect quickRedirect;
    public static final String TAG = "AlipayAuthManager";
    /**
     * Set by each auth() that passes the SDK check. A second auth() before the first result
     * arrives replaces it, so a later result from the first task also goes to the newer callback.
     */
    private InnerCallback<String> authCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void auth(InnerCallback<String> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 2426, new Class[]{InnerCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without the Alipay SDK on the classpath, this reports a failure to the callback after
        // a warning and returns.
        boolean integration = true;
        try {
            Class.forName("com.alipay.sdk.app.OpenAuthTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            integration = false;
            Q1LogUtils.w(Q1Tag.Q1_PAY, "未集成 alipay SDK");
        }
        if (!integration) {
            if (callback != null) {
                callback.onFailure(-1, "未集成 alipay SDK");
            }
            return;
        }
        this.authCallback = callback;
        Map<String, String> params = new HashMap<>();
        String appId = SpUtils.getString("q1_alipayapp_id");
        // A null or empty stored id falls back to a fixed literal, so the URL is still built and
        // the task still starts.
        if (TextUtils.isEmpty(appId)) {
            appId = "YOUR_ALIPAY_APP_ID";
        }
        Q1LogUtils.d(Q1Tag.Q1_PAY, "appId:" + appId);
        // The app id is placed in the query of the url entry, which is the only parameter
        // OpenAuthTask receives here.
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK" + "&app_id=" + appId + "&scope=auth_user&state=init");
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        new OpenAuthTask(activity).execute("__q1sdk_alipay_auth__", OpenAuthTask.BizType.AccountAuth, params, new OpenAuthTask.Callback() {
            public static ChangeQuickRedirect quickRedirect;

            public void onResult(int code, String msg, Bundle result) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg, result}, this, quickRedirect, false, 2427, new Class[]{Integer.TYPE, String.class, Bundle.class}, Void.TYPE).isSupported) {
                    return;
                }
                Q1LogUtils.i(Q1Tag.Q1_PAY, "alipayAuth onResult code:" + code + ",msg:" + msg + ",bundle:" + result);
                // A null bundle, or no stored callback, ends here without any callback call, so
                // the caller hears nothing for that attempt.
                if (result == null) {
                    return;
                }
                if (AlipayAuthManager.this.authCallback == null) {
                    return;
                }
                // Only code 9000 counts as success and passes the bundle's auth_code value; any
                // other code goes to onFailure with the task's message.
                if (code == 9000) {
                    AlipayAuthManager.this.authCallback.onSuccess(result.getString("auth_code"), msg);
                } else {
                    AlipayAuthManager.this.authCallback.onFailure(code, msg);
                }
            }
        }, false);
    }

    @Override
    public boolean isAppInstalled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 2425, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return AppUtils.isAlipayInstalled();
    }
}
