// Stand-in for the Baidu OCPC action SDK's BaiduAction: keeps the action set, the settings and the
// actions it is given (in memory, nothing is sent).
package com.baidu.mobads.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduAction {
    private static final String TAG = "BaiduActionStandIn";
    private static final List<String> ACTIONS = Collections.synchronizedList(new ArrayList<>());
    private static volatile long sUserActionSetId;
    private static volatile String sAppSecretKey;
    private static volatile int sActivateIntervalDays;
    private static volatile boolean sPrintLog;
    private static volatile boolean sClipEnabled = true;
    private static volatile int sPrivacyStatus;

    private BaiduAction() {
    }

    public static void init(Context context, long userActionSetId, String appSecretKey) {
        if (context == null || userActionSetId <= 0 || appSecretKey == null || appSecretKey.isEmpty()) {
            throw new IllegalArgumentException("context, action set id and secret are required");
        }
        sUserActionSetId = userActionSetId;
        sAppSecretKey = appSecretKey;
    }

    public static void setActivateInterval(Context context, int days) {
        sActivateIntervalDays = days;
    }

    public static void setPrintLog(boolean printLog) {
        sPrintLog = printLog;
    }

    public static void enableClip(boolean enable) {
        sClipEnabled = enable;
    }

    public static void setPrivacyStatus(int status) {
        sPrivacyStatus = status;
    }

    public static void logAction(String actionType, JSONObject params) {
        if (sUserActionSetId <= 0) {
            throw new IllegalStateException("BaiduAction.init was not called");
        }
        String line = actionType + " " + (params == null ? "{}" : params.toString()) + " privacy=" + sPrivacyStatus;
        ACTIONS.add(line);
        if (sPrintLog) {
            Log.d(TAG, sUserActionSetId + " " + line);
        }
    }
}
