/*
 * Caches the application's manifest meta-data Bundle in a static field and serves typed lookups
 * from it. init must run first; until then every getData overload returns the caller's default,
 * and after it each overload reads the stored Bundle, which returns the default for absent keys.
 */
package com.q1.sdk.unity.plugin.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MeatUtils {
    private static Bundle metaData ;

    public static int getData(String key, int defValue) {
        if (isInit()) {
            return metaData.getInt(key, defValue);
        }
        return defValue;
    }

    public static String getData(String key, String defValue) {
        if (isInit()) {
            return metaData.getString(key, defValue);
        }
        return defValue;
    }

    public static boolean getData(String key, boolean defValue) {
        if (isInit()) {
            return metaData.getBoolean(key, defValue);
        }
        return defValue;
    }

    /**
     * Each call re-reads the meta-data and replaces the cached Bundle.
     */
    public static void init(Context context){
        metaData = read(context);
    }


    private static boolean isInit() {
        return metaData != null;
    }

    private static Bundle read(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A failed package lookup is logged and yields an empty Bundle, so lookups still fall back
        // to their defaults.
        return new Bundle();
    }

}
