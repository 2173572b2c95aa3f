/*
 * Keeps integer counters in a private preferences file named by SP_NAME, fetched afresh on each
 * call through the shared application context. When no context is available yet, reads return 0
 * and writes are dropped without notice.
 */
package com.q1.sdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.q1.common.Q1ContextWrapper;

/**
 * Counters of the report module (e.g. successful and failed logins), kept across starts.
 */
public final class ReportSpUtils {
    private static final String SP_NAME = "q1_sdk_report";

    private ReportSpUtils() {
    }

    private static SharedPreferences sp() {
        Context context = Q1ContextWrapper.getContext();
        return context == null ? null : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static int getLoginNum(String key) {
        SharedPreferences sp = sp();
        return sp == null ? 0 : sp.getInt(key, 0);
    }

    public static void saveLoginNum(String key, int num) {
        SharedPreferences sp = sp();
        if (sp != null) {
            // apply() updates the in-memory value at once and writes to disk later, so a read
            // straight after sees the new count.
            sp.edit().putInt(key, num).apply();
        }
    }
}
