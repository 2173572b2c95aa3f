package com.q1.sdk.common.utils.log;

import android.util.Log;

import com.q1.common.logsys.entity.Q1Tag;

/**
 * The SDK's log lines: each goes to logcat under "Q1SDK_" plus the area tag's name. A message
 * filed under several tags is written once per tag.
 */
public final class Q1LogUtils {
    private static final String PREFIX = "Q1SDK_";

    private Q1LogUtils() {
    }

    private static String tag(Q1Tag tag) {
        return PREFIX + (tag == null ? "SDK" : tag.name());
    }

    private static String text(String msg) {
        return msg == null ? "null" : msg;
    }

    public static void v(Q1Tag tag, String msg) {
        Log.v(tag(tag), text(msg));
    }

    public static void d(Q1Tag tag, String msg) {
        Log.d(tag(tag), text(msg));
    }

    public static void d(Q1Tag[] tags, String msg) {
        if (tags == null || tags.length == 0) {
            d((Q1Tag) null, msg);
            return;
        }
        for (Q1Tag tag : tags) {
            d(tag, msg);
        }
    }

    public static void i(Q1Tag tag, String msg) {
        Log.i(tag(tag), text(msg));
    }

    public static void w(Q1Tag tag, String msg) {
        Log.w(tag(tag), text(msg));
    }

    public static void e(Q1Tag tag, String msg) {
        Log.e(tag(tag), text(msg));
    }
}
