// Stand-in for the maker's common library (Q1ContextWrapper): keeps the application context, the
// game's main activity and the current (top) activity, tracked through
// Application.ActivityLifecycleCallbacks registered when the context is set.
package com.q1.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class Q1ContextWrapper {
    private static Context sContext;
    private static WeakReference<Activity> sMainActivity = new WeakReference<>(null);
    private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);

    private static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sTopActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            sTopActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (sTopActivity.get() == activity) {
                sTopActivity = new WeakReference<>(null);
            }
            if (sMainActivity.get() == activity) {
                sMainActivity = new WeakReference<>(null);
            }
        }
    };

    /** Keeps the application context; the first call also starts tracking the activities. */
    public static synchronized void setContext(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sContext == app) {
            return;
        }
        if (sContext instanceof Application) {
            ((Application) sContext).unregisterActivityLifecycleCallbacks(TRACKER);
        }
        sContext = app;
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(TRACKER);
        }
        if (context instanceof Activity && sTopActivity.get() == null) {
            sTopActivity = new WeakReference<>((Activity) context);
        }
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setMainActivity(Activity activity) {
        sMainActivity = new WeakReference<>(activity);
        if (activity != null) {
            setContext(activity);
            if (sTopActivity.get() == null) {
                sTopActivity = new WeakReference<>(activity);
            }
        }
    }

    public static Activity getMainActivity() {
        return sMainActivity.get();
    }

    /** The activity last created or resumed, or the main activity when none is tracked. */
    public static Activity getTopActivity() {
        Activity top = sTopActivity.get();
        return top != null ? top : sMainActivity.get();
    }
}
