package com.q1.sdk.entity;

import org.json.JSONObject;

import java.util.Map;

/**
 * assets/config.json of the Douyin (ttgame) SDK: union mode (1 live, 2 cps), app id, osdk type
 * and package type (0 formal, 1 test), and the client keys by name.
 */
public class DouYinConfigEntity {

    private int union_mode;
    private String app_id;
    private String osdk_type;
    private int osdk_pkg_type;
    private Map<String, Object> client_key;

    public int getUnion_mode() {
        return union_mode;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getOsdk_type() {
        return osdk_type;
    }

    public int getOsdk_pkg_type() {
        return osdk_pkg_type;
    }

    /**
     * The client keys as a JSONObject, empty when the file has none.
     */
    public JSONObject getClient_key() {
        return client_key == null ? new JSONObject() : new JSONObject(client_key);
    }
}
