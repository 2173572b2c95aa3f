/*
 * Keeps one process-wide instance that registers activity lifecycle callbacks through
 * SensorsDataPrivate when it is first built. It also lets a dialog's views be handed to
 * SensorsDataPrivate for click delegation after each layout pass. init must run before getInstance
 * returns non-null. Later init calls return the first instance and ignore their Application
 * argument.
 */
package com.q1.sdk.common.report.analytics;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;

public class SensorsDataAPI {
    public static final String SDK_VERSION = "1.0.0";
    /**
     * Null until init runs; getInstance reads it without taking the lock.
     */
    private static SensorsDataAPI INSTANCE;
    private static final Object mLock = new Object();
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String TAG = (getClass().getSimpleName() + " SensorsDataAPI: ");

    /**
     * Private and reached only from init, so the lifecycle callbacks are registered once, together
     * with the single instance.
     */
    private SensorsDataAPI(Application app) {
        SensorsDataPrivate.registerActivityLifecycleCallbacks(app);
    }

    public static SensorsDataAPI init(Application application) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 742, new Class[]{Application.class}, SensorsDataAPI.class);
        if (result.isSupported) {
            return (SensorsDataAPI) result.result;
        }
        // The null check and the creation both happen under mLock, so concurrent first calls build
        // just one instance.
        synchronized (mLock) {
            if (INSTANCE == null) {
                INSTANCE = new SensorsDataAPI(application);
            }
        }
        return INSTANCE;
    }

    public static SensorsDataAPI getInstance() {
        return INSTANCE;
    }

    public void trackDialog(final Activity activity, Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{activity, dialog}, this, changeQuickRedirect, false, 743, new Class[]{Activity.class, Dialog.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the dialog has no window yet, nothing is registered and its clicks are not delegated.
        if (dialog.getWindow() != null) {
            final View decorView = dialog.getWindow().getDecorView();
            if (decorView != null) {
                ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // The listener is never removed, so it fires on every layout of the dialog and
                    // re-applies delegation to views added later. Calling trackDialog twice for
                    // one dialog adds a second listener.
                    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onGlobalLayout() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 745, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            SensorsDataPrivate.delegateViewsOnClickListener(activity, decorView);
                        }
                    });
                }
            }
        }
    }

    public String getUiUploadValue(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, 744, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Gives the same result as the static helper, offered on the instance.
        return SdkBizDataApi.getUiUploadValue(resId);
    }
}
