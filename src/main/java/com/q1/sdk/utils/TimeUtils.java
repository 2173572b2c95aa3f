package com.q1.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps and readable times ("yyyy-MM-dd HH:mm:ss", local time zone).
 */
public class TimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Now, as readable text.
     */
    public static String currentTime() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * Seconds since the epoch, as readable text.
     */
    public static String conversionTime(long seconds) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * Now in seconds since the epoch, as text (the request time stamp the server checks).
     */
    public static String getNowTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }
}
