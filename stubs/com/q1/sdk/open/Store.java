// Part of the overseas SDK stand-in (com.q1.sdk.open): the values the stand-in keeps per install
// (ids it made, accounts, consent), in SharedPreferences once the app context is known, and the
// main-thread hand-off its asynchronous answers go through.
package com.q1.sdk.open;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.q1.common.Q1ContextWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class Store {
    private static final Map<String, String> MEMORY = new HashMap<>();
    private static Handler sMain;

    private Store() {
    }

    private static SharedPreferences prefs() {
        Context context = Q1ContextWrapper.getContext();
        return context == null ? null : context.getSharedPreferences("overseas_sdk_standin", Context.MODE_PRIVATE);
    }

    static synchronized String get(String key) {
        SharedPreferences p = prefs();
        return p != null ? p.getString(key, null) : MEMORY.get(key);
    }

    static synchronized void put(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putString(key, value).apply();
        } else {
            MEMORY.put(key, value);
        }
    }

    /** An id made once per install and kept under key. */
    static synchronized String id(String key) {
        String id = get(key);
        if (id == null) {
            id = UUID.randomUUID().toString();
            put(key, id);
        }
        return id;
    }

    /** Answers later on the main thread, as the services answer. */
    static synchronized void post(Runnable answer) {
        if (sMain == null) {
            sMain = new Handler(Looper.getMainLooper());
        }
        sMain.post(answer);
    }
}
