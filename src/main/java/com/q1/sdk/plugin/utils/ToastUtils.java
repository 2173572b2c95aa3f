package com.q1.sdk.plugin.utils;

import android.util.Log;

/**
 * Short toasts of the plugin layer, shown on the main thread from any thread.
 */
public class ToastUtils {

    public static void show(String msg) {
        Log.i("Q1SDK_Plugin", "toast: " + msg);
        com.q1.common.util.ToastUtils.makeText(msg);
    }
}
