/*
 * Hooks click tracking into the activity lifecycle. A callback registered on the Application puts
 * a global-layout listener on each resumed activity's decor view and takes it off again on pause.
 * After every layout pass that listener walks the whole view tree. It swaps each click listener it
 * can read for a wrapper that reports the click and then calls the original. Views that already
 * hold a wrapper are skipped, so views added later get wrapped without earlier ones being wrapped
 * twice.
 */
package com.q1.sdk.common.report.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Click tracking without code in each view: every view's click listener is wrapped so that a click is
 * first handed to SdkBizDataApi.trackViewOnClick, then to the listener the app set.
 */
class SensorsDataPrivate {

    static void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Holds the one layout listener attached to each activity between its resume and its
            // pause, so that exact instance can be removed later.
            private final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> layoutListeners = new HashMap<>();

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(final Activity activity) {
                final View decorView = activity.getWindow().getDecorView();
                ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs after every layout pass, so views added or replaced since the last
                        // pass are reached too.
                        delegateViewsOnClickListener(activity, decorView);
                    }
                };
                // If the activity is resumed again without a pause in between, the earlier
                // listener is detached first; otherwise two listeners would walk the same tree on
                // each layout.
                ViewTreeObserver.OnGlobalLayoutListener previous = layoutListeners.put(activity, layoutListener);
                if (previous != null) {
                    decorView.getViewTreeObserver().removeGlobalOnLayoutListener(previous);
                }
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Detaching on pause stops tree walks for an activity that is no longer in front;
                // no entry means none was attached.
                ViewTreeObserver.OnGlobalLayoutListener layoutListener = layoutListeners.remove(activity);
                if (layoutListener != null) {
                    activity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Wraps the click listener of the view and of every view below it, once each. */
    static void delegateViewsOnClickListener(Activity activity, View view) {
        if (view == null) {
            return;
        }
        View.OnClickListener listener = getOnClickListener(view);
        // Skips views with no readable listener and views that already hold a wrapper. For
        // example, a button wrapped on the first pass reads back its wrapper on the next pass and
        // is left as it is.
        if (listener != null && !(listener instanceof WrapperOnClickListener)) {
            view.setOnClickListener(new WrapperOnClickListener(listener));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                delegateViewsOnClickListener(activity, group.getChildAt(i));
            }
        }
    }

    /**
     * Reads the listener through View's non-public getListenerInfo method and its mOnClickListener
     * field. Any failure yields null: a view that never had a listener gives a null listener info,
     * getClass then throws, and the catch turns that into null.
     */
    private static View.OnClickListener getOnClickListener(View view) {
        try {
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object listenerInfo = getListenerInfo.invoke(view);
            Field field = listenerInfo.getClass().getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            return (View.OnClickListener) field.get(listenerInfo);
        } catch (Exception e) {
            return null;
        }
    }

    private static class WrapperOnClickListener implements View.OnClickListener {
        private final View.OnClickListener source;

        WrapperOnClickListener(View.OnClickListener source) {
            this.source = source;
        }

        @Override
        public void onClick(View view) {
            try {
                // Reporting happens before the app's listener runs, so the click is recorded even
                // if that listener throws.
                SdkBizDataApi.trackViewOnClick(view);
            } catch (Exception ignored) {
                // tracking never stops the click
            }
            source.onClick(view);
        }
    }
}
