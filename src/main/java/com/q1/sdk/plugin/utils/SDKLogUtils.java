package com.q1.sdk.plugin.utils;

import android.util.Log;

/**
 * Log lines of the plugin layer, under one tag.
 */
public class SDKLogUtils {

    private static final String TAG = "Q1SDK_Plugin";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
