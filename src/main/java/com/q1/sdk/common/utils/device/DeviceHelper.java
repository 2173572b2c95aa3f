/*
 * Reads the app's own PackageInfo through the PackageManager and formats its firstInstallTime or
 * lastUpdateTime, both millisecond timestamps, in the default locale and time zone. info turns a
 * missing context or any lookup failure into null, which both public methods turn into "".
 */
package com.q1.sdk.common.utils.device;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Install and update times of the app, as "yyyy-MM-dd HH:mm:ss"; "" when unknown.
 */
public final class DeviceHelper {

    private DeviceHelper() {
    }

    private static PackageInfo info(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    private static String format(long millis) {
        // A new formatter is made per call because SimpleDateFormat instances are not safe to
        // share between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    public static String getPackageFirstInstallTime(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : format(info.firstInstallTime);
    }

    public static String getPackageLaseInstallTime(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : format(info.lastUpdateTime);
    }
}
