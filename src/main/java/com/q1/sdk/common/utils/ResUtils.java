/*
 * Looks up app resources through the shared application context, fetched on each call. Without a
 * context, getResources gives null, getString gives "" and the name lookups give 0. getId and
 * getLayout both resolve names within the app's own package through getIdentifier, which also
 * returns 0 for a name that does not exist.
 */
package com.q1.sdk.common.utils;

import android.content.Context;
import android.content.res.Resources;

import com.q1.common.Q1ContextWrapper;

/**
 * Resources of the app by id or by name.
 */
public final class ResUtils {

    private ResUtils() {
    }

    private static Context context() {
        return Q1ContextWrapper.getContext();
    }

    public static Resources getResources() {
        Context context = context();
        return context == null ? null : context.getResources();
    }

    public static String getString(int resId) {
        Context context = context();
        return context == null ? "" : context.getString(resId);
    }

    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getLayout(String name) {
        return getIdentifier(name, "layout");
    }

    private static int getIdentifier(String name, String type) {
        Context context = context();
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
