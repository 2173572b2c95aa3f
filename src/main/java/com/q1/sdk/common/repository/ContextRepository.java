/*
 * Holds the current activity and the application for the rest of the SDK. setActivity stores the
 * activity weakly and remembers its application. getActivity falls back to the wrapper's top
 * activity, then its main activity, then the stored reference. getApplication fills the
 * application lazily from the wrapper's context, and getApplicationContext adds a last fallback to
 * that context's application context. The synchronized methods share this object's lock.
 */
package com.q1.sdk.common.repository;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.common.repository.base.AbsRepository;

import java.lang.ref.WeakReference;

/**
 * Keeps the game's current activity (set by the SDK entry points) and gives the application.
 * The activity is held weakly; once it is gone the top or main activity known to the context
 * wrapper is used.
 */
public class ContextRepository extends AbsRepository {
    /**
     * Starts as an empty reference rather than null, so getActivity can call get() without a null
     * check.
     */
    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    private Application application;

    public synchronized void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
        // The application is only replaced by a non-null one, so setActivity(null) keeps the last
        // known application.
        if (activity != null && activity.getApplication() != null) {
            application = activity.getApplication();
        }
    }

    public synchronized Activity getActivity() {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        Activity top = Q1ContextWrapper.getTopActivity();
        if (top != null) {
            return top;
        }
        Activity main = Q1ContextWrapper.getMainActivity();
        // When the wrapper knows no activity either, the stored one is returned even if it is
        // finishing, or null if it was collected.
        return main != null ? main : activity;
    }

    public synchronized Application getApplication() {
        if (application == null) {
            Context context = Q1ContextWrapper.getContext();
            if (context != null && context.getApplicationContext() instanceof Application) {
                application = (Application) context.getApplicationContext();
            }
        }
        return application;
    }

    public Context getApplicationContext() {
        Application app = getApplication();
        if (app != null) {
            return app;
        }
        Context context = Q1ContextWrapper.getContext();
        return context == null ? null : context.getApplicationContext();
    }
}
