// Stand-in for the Tencent GDT action SDK's ActionUtils: turns login, role and level events into
// GDTAction actions.
package com.qq.gdt.action;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionUtils {

    private ActionUtils() {
    }

    public static void onLogin(String method, boolean success) {
        GDTAction.logAction("LOGIN", params("method", method, "success", success));
    }

    public static void onCreateRole(String roleName) {
        GDTAction.logAction("CREATE_ROLE", params("role_name", roleName, null, null));
    }

    public static void onUpdateLevel(int level) {
        GDTAction.logAction("UPDATE_LEVEL", params("level", level, null, null));
    }

    private static JSONObject params(String k1, Object v1, String k2, Object v2) {
        JSONObject json = new JSONObject();
        try {
            json.put(k1, v1);
            if (k2 != null) {
                json.put(k2, v2);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }
}
