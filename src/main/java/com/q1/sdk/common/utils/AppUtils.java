/*
 * Answers questions about the host app and the device: its package name, version name, label,
 * ApplicationInfo, and whether a given package is installed. It also returns the SDK's fixed
 * version string and the device's model and Android release. Lookups through the PackageManager
 * return "", null or false when there is no context or the package is not found, instead of
 * throwing.
 */
package com.q1.sdk.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.q1.common.Q1ContextWrapper;

/**
 * Facts about the app and the device model.
 */
public final class AppUtils {
    /**
     * The package that isAlipayInstalled looks for.
     */
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    /**
     * Returned as-is by getVersion.
     */
    private static final String SDK_VERSION = "3.20.1.2506";

    private AppUtils() {
    }

    public static String getPackName() {
        Context context = Q1ContextWrapper.getContext();
        // Returns "" when Q1ContextWrapper has no context yet.
        return context == null ? "" : context.getPackageName();
    }

    /** The SDK's own version (the base version its patches and web agent name carry). */
    public static String getVersion() {
        return SDK_VERSION;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** The Android release, e.g. "14". */
    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public static ApplicationInfo getCurApplicationInfo(Context context) {
        // Returns null both for a null context and when the package manager does not know the app.
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isAlipayInstalled() {
        return isInstalled(ALIPAY_PACKAGE);
    }

    /**
     * A package counts as installed when getPackageInfo succeeds. From Android 11, the platform
     * also hides packages this app is not allowed to see, and those read as false here.
     */
    public static boolean isInstalled(String packageName) {
        Context context = Q1ContextWrapper.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The versionName of the application's package, "" when unknown. */
    public static String getVersionName(Application application) {
        if (application == null) {
            return "";
        }
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            // A package may declare no versionName; that case also gives "".
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The application's label, e.g. the game's name; "" when unknown. */
    public static String getApplicationName(Application application) {
        if (application == null) {
            return "";
        }
        // loadLabel falls back to the package name when the app has no label.
        CharSequence label = application.getApplicationInfo().loadLabel(application.getPackageManager());
        return label == null ? "" : label.toString();
    }
}
