package com.q1.sdk.unity.plugin.utils.log;

import android.util.Log;

/**
 * Writes the Unity plugin's log lines to Logcat at the matching level.
 */
public class PluginLogStrategy implements UnityPluginLog.LogStrategy {

    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
