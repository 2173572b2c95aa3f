// Stand-in for the maker's util library (MetaUtils): reads the application's manifest meta-data.
package com.q1.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.q1.common.Q1ContextWrapper;

public class MetaUtils {
    /** The boolean meta-data value of key; false when missing or unreadable. */
    public static boolean getBoolean(String key) {
        Context context = Q1ContextWrapper.getContext();
        if (context == null) {
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null || !meta.containsKey(key)) {
                return false;
            }
            Object value = meta.get(key);
            return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
