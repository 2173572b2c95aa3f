// Stand-in for the Tencent GDT action SDK's GDTAction: keeps the user action set, the user id, the
// privacy controller and the actions it is given (in memory, nothing is sent).
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GDTAction {
    private static final String TAG = "GDTActionStandIn";
    private static final List<String> ACTIONS = Collections.synchronizedList(new ArrayList<>());
    private static volatile String sUserActionSetId;
    private static volatile String sAppSecretKey;
    private static volatile String sUserUniqueId;
    private static volatile PrivateController sController;

    private GDTAction() {
    }

    public static void init(Context context, String userActionSetId, String appSecretKey) {
        if (context == null || userActionSetId == null || userActionSetId.isEmpty()) {
            throw new IllegalArgumentException("context and user action set id are required");
        }
        sUserActionSetId = userActionSetId;
        sAppSecretKey = appSecretKey;
    }

    public static void logAction(String actionType) {
        logAction(actionType, null);
    }

    public static void logAction(String actionType, JSONObject params) {
        if (sUserActionSetId == null) {
            throw new IllegalStateException("GDTAction.init was not called");
        }
        String line = actionType + " " + (params == null ? "{}" : params.toString()) + " user=" + sUserUniqueId;
        ACTIONS.add(line);
        Log.d(TAG, sUserActionSetId + " " + line);
    }

    public static void setUserUniqueId(String userUniqueId) {
        sUserUniqueId = userUniqueId;
    }

    /**
     * This stub only stores the controller and never asks it anything, whereas the real SDK
     * consults it about which device data it may read.
     */
    public static void setPrivateController(PrivateController controller) {
        sController = controller;
    }
}
