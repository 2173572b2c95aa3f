// Stand-in for the maker's util library (GsonUtils): JSON to and from objects, handed on to Gson.
package com.q1.common.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** The map as a JSON object, or null when it does not convert. */
    public static org.json.JSONObject mapToJson(Map<?, ?> map) {
        try {
            return new org.json.JSONObject(GSON.toJson(map));
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public static <T> T toBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T toBean(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
