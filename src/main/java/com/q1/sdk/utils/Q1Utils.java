package com.q1.sdk.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.utils.AppUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.regex.Pattern;

/**
 * Small helpers of the SDK: the game's app id and pid, its package and label, money formatting,
 * number checks, the device's IP address and whether WeChat is installed.
 */
public class Q1Utils {

    private static final Pattern NUMERIC = Pattern.compile("^\\d+$");
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static String getAppId() {
        return CacheFactory.obtainRepository(GameConfigRepository.class).getAppId();
    }

    /**
     * The pid the game's SdkConfig names, else the manifest's.
     */
    public static String getPid() {
        return CacheFactory.obtainRepository(GameConfigRepository.class).getPid();
    }

    /**
     * True when the app id or the pid is missing, so nothing can be reported for the game.
     */
    public static boolean checkIdIsNull() {
        return TextUtils.isEmpty(getAppId()) || TextUtils.isEmpty(getPid());
    }

    public static String getPackName() {
        return AppUtils.getPackName();
    }

    public static String getAppName() {
        Context context = Q1ContextWrapper.getContext();
        return context == null ? "" : AppUtils.getApplicationName((Application) context.getApplicationContext());
    }

    /**
     * Money with at most two decimals, trailing zeros dropped: 6.0 gives "6", 5.5 gives "5.5",
     * 0.125 gives "0.13".
     */
    public static String formatDecimal(double value) {
        BigDecimal decimal = new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP);
        decimal = decimal.stripTrailingZeros();
        return decimal.scale() < 0 ? decimal.setScale(0).toPlainString() : decimal.toPlainString();
    }

    /**
     * Only digits (at least one).
     */
    public static boolean isNumeric(String text) {
        return !TextUtils.isEmpty(text) && NUMERIC.matcher(text).matches();
    }

    /**
     * The text as a long, 0 when it is not a number.
     */
    public static long stringTransitionLong(String text) {
        return ParseUtils.stringToLong(text, 0L);
    }

    /**
     * The first non-loopback address of the device, IPv4 or IPv6 as asked; "" when there is none.
     */
    public static String getIpAddress(boolean useIPv4) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 == isIPv4) {
                        String host = address.getHostAddress();
                        int scope = host.indexOf('%');
                        return scope < 0 ? host : host.substring(0, scope);
                    }
                }
            }
        } catch (Exception e) {
            // no network interfaces readable
        }
        return "";
    }

    /**
     * Whether the WeChat app is installed.
     */
    public static boolean supportWechat(Context context) {
        return AppUtils.isInstalled(WECHAT_PACKAGE);
    }
}
