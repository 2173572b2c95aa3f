package com.q1.sdk.common.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Guards against double taps: a click on the same view within the interval is invalid.
 */
public final class AntiShakeUtils {
    private static final long INTERVAL_MS = 500;
    private static int lastViewId = View.NO_ID;
    private static View lastView;
    private static long lastClickTime;

    private AntiShakeUtils() {
    }

    /** True when this click comes too soon after the previous click on the same view. */
    public static synchronized boolean isInvalidClick(View view) {
        long now = SystemClock.elapsedRealtime();
        int id = view == null ? View.NO_ID : view.getId();
        boolean same = view == lastView && id == lastViewId;
        if (same && now - lastClickTime < INTERVAL_MS) {
            return true;
        }
        lastView = view;
        lastViewId = id;
        lastClickTime = now;
        return false;
    }
}
