/*
 * Static logging facade that turns any message into a string and forwards it, with a given tag or
 * the default one, to a LogStrategy created on first use. Each level method calls getContext,
 * which builds the strategy once and keeps it in a static field, then hands the converted text to
 * the matching level. convert maps null to an empty string, and a throwing toString to the literal
 * text null after reporting the failure at warning level.
 */
package com.q1.sdk.unity.plugin.utils.log;

import android.util.Log;

public class UnityPluginLog {
    private static final String DEF_TAG = "Q1SDK_UnityPlugin";

    /**
     * Null until the first log call; getContext fills it and later calls reuse it.
     */
    private static LogStrategy sContext;

    /**
     * 转换成字符串
     */
    private static String convert(Object msg) {
        // A null message is logged as empty text rather than the word null.
        if (msg == null) {
            return "";
        }
        try {
            return msg.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // This warning goes back through getContext, so a failing toString is still logged
            // through the same strategy.
            w("Q1SDK", "[ Q1LogUtils ], convert fail msg: " + e.getMessage());
            return "null";
        }
    }

    public static void d(Object msg) {
        getContext().d(DEF_TAG, convert(msg));
    }

    public static void d(String tag, Object msg) {
        getContext().d(tag, convert(msg));
    }

    public static void e(Object msg) {
        getContext().e(DEF_TAG, convert(msg));
    }

    public static void e(String tag, Object msg) {
        getContext().e(tag, convert(msg));
    }

    /**
     * PluginLogStrategy is picked whether or not CommLogUtils can be loaded; once it is set, the
     * lookup is not repeated.
     */
    private static LogStrategy getContext() {
        if (sContext == null) {
            try {
                Class.forName("com.q1.common.util.CommLogUtils");
                sContext = new PluginLogStrategy();
                Log.i("Q1SDK", "[ Q1LogUtils ], going APM Logcat!!");
            } catch (ClassNotFoundException e) {
                sContext = new PluginLogStrategy();
                Log.i("Q1SDK", "[ Q1LogUtils ], going COMMON Logcat!!");
            }
        }
        return sContext;
    }

    public static void i(Object msg) {
        getContext().i(DEF_TAG, convert(msg));
    }

    public static void i(String tag, Object msg) {
        getContext().i(tag, convert(msg));
    }

    public static void v(Object msg) {
        getContext().v(DEF_TAG, convert(msg));
    }

    public static void v(String tag, Object msg) {
        getContext().v(tag, convert(msg));
    }

    public static void w(Object msg) {
        getContext().w(DEF_TAG, convert(msg));
    }

    public static void w(String tag, Object msg) {
        getContext().w(tag, convert(msg));
    }

    public interface LogStrategy {

        void d(String tag, String msg);

        void e(String tag, String msg);

        void i(String tag, String msg);

        void v(String tag, String msg);

        void w(String tag, String msg);

    }
}
