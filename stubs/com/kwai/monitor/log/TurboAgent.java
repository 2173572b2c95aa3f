// Stand-in for the Kuaishou attribution SDK's TurboAgent: keeps the config and the events it is given
// (in memory, nothing is sent).
package com.kwai.monitor.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TurboAgent {
    private static final String TAG = "TurboAgentStandIn";
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static volatile TurboConfig sConfig;

    private TurboAgent() {
    }

    public static void init(TurboConfig config) {
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            throw new IllegalArgumentException("appId is required");
        }
        sConfig = config;
    }

    private static void record(String event) {
        if (sConfig == null) {
            throw new IllegalStateException("TurboAgent.init was not called");
        }
        EVENTS.add(event);
        if (sConfig.enableDebug) {
            Log.d(TAG, event + " app=" + sConfig.appId + " channel=" + sConfig.appChannel);
        }
    }

    public static void onPageResume() {
        record("page_resume");
    }

    public static void onPagePause() {
        record("page_pause");
    }

    public static void onRegister() {
        record("register");
    }

    public static void onGameCreateRole(String roleName) {
        record("create_role " + roleName);
    }

    public static void onGameUpgradeRole(int level) {
        record("upgrade_role " + level);
    }

    public static void onPay(double amount) {
        record("pay " + amount);
    }
}
