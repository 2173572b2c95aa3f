package com.q1.sdk.utils;

import android.text.TextUtils;

/**
 * Parses text into numbers and booleans, giving the caller's default when the text is empty or
 * not a valid value instead of throwing.
 */
public class ParseUtils {

    public static int stringToInt(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long stringToLong(String value, long defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * "true"/"false" in any case, or a number (non-zero is true).
     */
    public static boolean stringToBool(String value, boolean defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        String v = value.trim();
        if ("true".equalsIgnoreCase(v)) {
            return true;
        }
        if ("false".equalsIgnoreCase(v)) {
            return false;
        }
        try {
            return Long.parseLong(v) != 0;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
