package com.q1.sdk.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.q1.common.Q1ContextWrapper;
import com.q1.common.util.GsonUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Two caches: a process memory cache, and a persistent one kept in the SDK's SharedPreferences
 * file. Persistent values are stored as their JSON text and read back as the class asked for.
 */
public final class Q1CacheUtils {
    private static final String SP_NAME = "q1_sdk_cache";
    private static final Map<String, Object> MEMORY = new ConcurrentHashMap<>();
    private static volatile SharedPreferences preferences;

    private Q1CacheUtils() {
    }

    public static void init(Application application) {
        if (application != null) {
            preferences = application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
    }

    private static SharedPreferences sp() {
        if (preferences == null) {
            Context context = Q1ContextWrapper.getContext();
            if (context != null) {
                preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            }
        }
        return preferences;
    }

    /** Keeps the value in memory; a null value removes the key. */
    public static void setMemoryData(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            MEMORY.remove(key);
        } else {
            MEMORY.put(key, value);
        }
    }

    /** The value kept in memory under key if it is of the class, otherwise null. */
    public static <T> T getMemoryData(String key, Class<T> clazz) {
        Object value = key == null ? null : MEMORY.get(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }

    /** Stores the value persistently; a null value removes the key. */
    public static void setSPreferencesData(String key, Object value) {
        SharedPreferences sp = sp();
        if (sp == null || key == null) {
            return;
        }
        if (value == null) {
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, GsonUtils.toJson(value)).apply();
        }
    }

    /** The stored value as the class, or null when absent or unreadable. */
    public static <T> T getSPreferencesData(String key, Class<T> clazz) {
        SharedPreferences sp = sp();
        if (sp == null || key == null) {
            return null;
        }
        String json = sp.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return GsonUtils.toBean(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
