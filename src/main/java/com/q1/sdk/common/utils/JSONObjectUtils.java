/*
 * Converts any value, recursively, into a form that JSONObject.put accepts.
 */
package com.q1.sdk.common.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Turns a value into something JSONObject.put accepts: JSON types and primitives as they are,
 * collections, arrays and maps converted, anything else by toString. Null gives JSONObject.NULL.
 */
public final class JSONObjectUtils {

    private JSONObjectUtils() {
    }

    public static Object wrap(Object o) {
        if (o == null) {
            return JSONObject.NULL;
        }
        // JSON values and JSONObject.NULL are returned unchanged, so wrapping twice changes
        // nothing.
        if (o instanceof JSONArray || o instanceof JSONObject || JSONObject.NULL.equals(o)) {
            return o;
        }
        try {
            // Each element is wrapped recursively, so nested lists and maps become nested JSON.
            if (o instanceof Collection) {
                JSONArray array = new JSONArray();
                for (Object item : (Collection<?>) o) {
                    array.put(wrap(item));
                }
                return array;
            }
            if (o.getClass().isArray()) {
                JSONArray array = new JSONArray();
                int length = Array.getLength(o);
                for (int i = 0; i < length; i++) {
                    array.put(wrap(Array.get(o, i)));
                }
                return array;
            }
            if (o instanceof Map) {
                JSONObject object = new JSONObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                    // Keys become strings via String.valueOf, so the Integer key 1 and the String
                    // key "1" collide and the later entry wins. A null key becomes "null".
                    object.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
                return object;
            }
            if (o instanceof Boolean || o instanceof Byte || o instanceof Character
                    || o instanceof Double || o instanceof Float || o instanceof Integer
                    || o instanceof Long || o instanceof Short || o instanceof String) {
                return o;
            }
            // Any other object is reduced to its toString text.
            return o.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
