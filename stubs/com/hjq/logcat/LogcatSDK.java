// Stand-in for the Logcat viewer library's LogcatSDK (an on-screen log viewer): does nothing here.
package com.hjq.logcat;

import android.content.Context;

public final class LogcatSDK {

    private LogcatSDK() {
    }

    public static void init(Context context) {
        // No on-screen log viewer on this host.
    }
}
