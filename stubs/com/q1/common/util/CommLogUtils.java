// Stand-in for the maker's util library (CommLogUtils): log lines tagged by module.
package com.q1.common.util;

import android.util.Log;

import com.q1.common.logsys.entity.Q1Tag;

public class CommLogUtils {
    public static void d(Q1Tag tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void i(Q1Tag tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void w(Q1Tag tag, String msg) {
        Log.w(String.valueOf(tag), String.valueOf(msg));
    }
}
