// Stand-in for the overseas SDK's ParseUtils: number parsing with a fallback.
package com.q1.sdk.common.utils;

public class ParseUtils {
    public static int stringToInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
