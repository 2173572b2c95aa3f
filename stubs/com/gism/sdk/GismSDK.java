// Stand-in for the UC Gism SDK's GismSDK: keeps the config and the events it is given (in memory,
// nothing is sent).
package com.gism.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GismSDK {
    private static final String TAG = "GismSDKStandIn";
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static volatile GismConfig sConfig;

    private GismSDK() {
    }

    public static void init(GismConfig config) {
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            throw new IllegalArgumentException("appID is required");
        }
        sConfig = config;
    }

    private static void record(String event) {
        if (sConfig == null) {
            throw new IllegalStateException("GismSDK.init was not called");
        }
        EVENTS.add(event);
        Log.d(TAG, event + " app=" + sConfig.appId + " channel=" + sConfig.appChannel);
    }

    public static void onLaunchApp() {
        record("launch");
    }

    public static void onExitApp() {
        record("exit");
    }

    public static void onEvent(GismEventBuilder.GismEvent event) {
        record(String.valueOf(event));
    }
}
