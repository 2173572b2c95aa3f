// Stand-in for the Ocean Engine AppLog SDK's AppLog: keeps the config, the user id and the events it
// is given (in memory, nothing is sent) and writes each to the configured logger.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppLog {
    private static final String SDK_VERSION = "stand-in";
    private static final AppLog INSTANCE = new AppLog();
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private static volatile InitConfig sConfig;
    private static volatile String sUserUniqueId;
    private static volatile boolean sForeground;

    private AppLog() {
    }

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, InitConfig config) {
        sConfig = config;
        log("init aid=" + config.getAid() + " channel=" + config.getChannel());
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static void setUserUniqueID(String id) {
        sUserUniqueId = id;
        log("user " + id);
    }

    public static void onEventV3(String event, JSONObject params) {
        if (sConfig == null) {
            throw new IllegalStateException("AppLog.init was not called");
        }
        String line = event + " " + (params == null ? "{}" : params.toString()) + " user=" + sUserUniqueId;
        EVENTS.add(line);
        log("event " + line);
    }

    public static void onResume(Context context) {
        sForeground = true;
    }

    public static void onPause(Context context) {
        sForeground = false;
    }


    private static void log(String msg) {
        InitConfig config = sConfig;
        if (config != null && config.getLogger() != null) {
            config.getLogger().log(msg, null);
        }
    }
}
