// Stand-in for the TapTap SDK's TapTapSdk: keeps the options and the context it is started with, and the
// language its screens and toasts use, for the other TapTap stand-ins.
package com.taptap.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class TapTapSdk {
    private static volatile TapTapSdkOptions sOptions;
    private static volatile Context sContext;
    private static volatile TapTapLanguage sLanguage = TapTapLanguage.AUTO;

    private TapTapSdk() {
    }

    public static void init(Context context, TapTapSdkOptions options) {
        if (context == null || options == null) {
            throw new IllegalArgumentException("context and options are required");
        }
        sContext = context;
        sOptions = options;
    }

    public static TapTapSdkOptions getOptions() {
        return sOptions;
    }

    public static void updateLanguage(TapTapLanguage language) {
        sLanguage = language == null ? TapTapLanguage.AUTO : language;
    }

    /** The context init was given; null before init. */
    public static Context context() {
        return sOptions == null ? null : sContext;
    }

    /** The Chinese or the English text, by the preferred language (AUTO follows the device). */
    public static String text(String zh, String en) {
        TapTapLanguage language = sLanguage;
        if (language == TapTapLanguage.AUTO) {
            return "zh".equals(Locale.getDefault().getLanguage()) ? zh : en;
        }
        return language == TapTapLanguage.ZH_HANS || language == TapTapLanguage.ZH_HANT ? zh : en;
    }

    /** TapTap answers on the main thread, after the call returns. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
