// Stand-in for the overseas SDK's report service (SDKOpenReportApi, game events and ThinkingData
// style analytics): keeps the events, the super and user properties and the role it is given, logs
// each event, and answers its ids and preset properties from what it keeps.
package com.q1.sdk.open;

import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.q1.sdk.report.data.EventParams;
import com.q1.sdk.report.data.GameData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SDKOpenReportApi {
    private static final String TAG = "SDKOpenReportApi";
    private static final int MAX_EVENTS = 500;
    private static final Gson GSON = new Gson();
    private static final List<String> EVENTS = new ArrayList<>();
    private static final JsonObject SUPER_PROPERTIES = new JsonObject();
    private static final JsonObject USER_PROPERTIES = new JsonObject();
    private static JsonObject sRole = new JsonObject();

    public static void trackStartEvent(EventParams params) {
        record("start", GSON.toJsonTree(params));
    }

    public static void trackUserEvent(EventParams params) {
        record("user", GSON.toJsonTree(params));
    }

    public static void trackUserLogin(EventParams params) {
        record("user_login", GSON.toJsonTree(params));
    }

    public static void trackUserLoginError(EventParams params) {
        record("user_login_error", GSON.toJsonTree(params));
    }

    public static void trackSelectServer(EventParams params) {
        record("select_server", GSON.toJsonTree(params));
    }

    public static void trackCreateRole(EventParams params) {
        record("create_role", GSON.toJsonTree(params));
    }

    public static void trackRoleLogin(EventParams params) {
        record("role_login", GSON.toJsonTree(params));
    }

    public static void trackRoleLogout(EventParams params) {
        record("role_logout", GSON.toJsonTree(params));
    }

    public static void trackRoleLoginError(EventParams params) {
        record("role_login_error", GSON.toJsonTree(params));
    }

    public static void trackLevelUp(EventParams params) {
        record("level_up", GSON.toJsonTree(params));
    }

    public static void trackUpdateBegin(Map<String, Object> params) {
        record("update_begin", GSON.toJsonTree(params));
    }

    public static void trackUpdateEnd(Map<String, Object> params) {
        record("update_end", GSON.toJsonTree(params));
    }

    public static void trackUpdateError(Map<String, Object> params) {
        record("update_error", GSON.toJsonTree(params));
    }

    public static void trackFeedBack(Map<String, Object> params) {
        record("feedback", GSON.toJsonTree(params));
    }

    /** @param properties a JSON object */
    public static void track(String eventName, String properties) {
        record(eventName, parse(properties));
    }

    public static void registerSuperProperties(String properties) {
        merge(SUPER_PROPERTIES, parse(properties), false);
    }

    public static void clearSuperProperties() {
        synchronized (SUPER_PROPERTIES) {
            for (String key : new ArrayList<>(SUPER_PROPERTIES.keySet())) {
                SUPER_PROPERTIES.remove(key);
            }
        }
    }

    public static void profileSet(String properties) {
        merge(USER_PROPERTIES, parse(properties), false);
    }

    public static void profileSetOnce(String properties) {
        merge(USER_PROPERTIES, parse(properties), true);
    }

    public static void profileIncrement(String propertyName, long value) {
        synchronized (USER_PROPERTIES) {
            JsonElement old = USER_PROPERTIES.get(propertyName);
            long base = old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber() ? old.getAsLong() : 0;
            USER_PROPERTIES.addProperty(propertyName, base + value);
        }
    }

    public static void createRole(GameData role) {
        sRole = GSON.toJsonTree(role).getAsJsonObject();
        record("create_role", sRole);
    }

    public static void roleLogin(GameData role) {
        sRole = GSON.toJsonTree(role).getAsJsonObject();
        record("role_login", sRole);
    }

    public static void updateTotalRevenue(int totalRevenue) {
        sRole.addProperty("totalRevenue", totalRevenue);
    }

    public static void updateName(String roleName) {
        sRole.addProperty("roleName", roleName);
    }

    public static void levelUp(int level) {
        sRole.addProperty("roleLevel", level);
        record("level_up", sRole);
    }

    public static void vipLevelUp(int vipLevel) {
        sRole.addProperty("vipLevel", vipLevel);
        record("vip_level_up", sRole);
    }

    public static String getThinkingDistinctId() {
        return Store.id("report_distinct_id");
    }

    public static String getThinkingDeviceId() {
        return Store.id("report_device_id");
    }

    /** The properties every event carries: ids, device and the super properties. */
    public static String getPresetProperties() {
        JsonObject preset = new JsonObject();
        preset.addProperty("#distinct_id", getThinkingDistinctId());
        preset.addProperty("#device_id", getThinkingDeviceId());
        preset.addProperty("#os", "Android");
        preset.addProperty("#os_version", Build.VERSION.RELEASE);
        preset.addProperty("#device_model", Build.MODEL);
        merge(preset, SUPER_PROPERTIES, false);
        return preset.toString();
    }

    private static JsonObject parse(String json) {
        try {
            JsonElement e = JsonParser.parseString(json == null ? "" : json);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void merge(JsonObject into, JsonObject from, boolean onlyNew) {
        synchronized (from) {
            for (Map.Entry<String, JsonElement> e : from.entrySet()) {
                if (!onlyNew || !into.has(e.getKey())) {
                    into.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    private static void record(String event, JsonElement data) {
        JsonObject line = new JsonObject();
        line.addProperty("event", event);
        line.addProperty("time", System.currentTimeMillis());
        line.add("data", data);
        String text = line.toString();
        synchronized (EVENTS) {
            EVENTS.add(text);
            if (EVENTS.size() > MAX_EVENTS) {
                EVENTS.remove(0);
            }
        }
        Log.i(TAG, text);
    }
}
