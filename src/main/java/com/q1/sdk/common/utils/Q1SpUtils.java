package com.q1.sdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.q1.common.Q1ContextWrapper;

/**
 * Small flags of the SDK kept in SharedPreferences: which ad-network init results were already
 * reported, and the app-start counter of earlier SDK versions.
 */
public final class Q1SpUtils {
    private static final String SP_NAME = "q1_sdk_sp";
    private static final String KEY_START_NUM = "q1_start_num";

    private Q1SpUtils() {
    }

    private static SharedPreferences sp() {
        Context context = Q1ContextWrapper.getContext();
        return context == null ? null : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** True unless this exact init result was already saved under key (each change reports once). */
    public static boolean isNeedReporterADInitState(String key, String state) {
        SharedPreferences sp = sp();
        if (sp == null) {
            return true;
        }
        return !TextUtils.equals(sp.getString(key, null), state);
    }

    public static void saveReporterAdInitState(String key, String state) {
        SharedPreferences sp = sp();
        if (sp != null) {
            sp.edit().putString(key, state).apply();
        }
    }

    /** The app-start count kept by earlier versions, 0 when none. */
    public static int getStartNum() {
        SharedPreferences sp = sp();
        return sp == null ? 0 : sp.getInt(KEY_START_NUM, 0);
    }
}
