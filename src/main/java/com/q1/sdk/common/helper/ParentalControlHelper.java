/*
 * Decides whether a device-level parental control appears to be switched on. It reads
 * vendor-specific system settings, and on some vendors it uses reflection or a root shell, with a
 * generic secure setting as the last resort. isParentalControlActive first asks the
 * manufacturer-dispatched check and asks the generic check only when that says no. Each vendor
 * check catches its first failure and falls back to a settings read or another check, so a missing
 * class or key normally gives false. All methods are static and keep no state.
 */
package com.q1.sdk.common.helper;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 工具类，用于检测设备是否开启了操作系统级别的家长控制。
 */
public class ParentalControlHelper {
    /**
     * 检测是否开启了家长控制，包括 OS 级别的检测
     *
     * @param context 上下文（Context）
     * @return 如果开启了家长控制，返回 true，否则返回 false
     */
    public static boolean isParentalControlActive(Context context) {
        boolean isOSControlActive = isOsParentalControlActive(context);

        // A true result is final. A false one is not, because a vendor key may be absent while the
        // generic key is set.
        if (!isOSControlActive) {
            boolean isGenericControlActive = checkGenericParentalControl(context);

            // OS 级别未检测到时，以通用检测结果为准
            return isGenericControlActive;
        } else {
            return isOSControlActive;
        }
    }

    /**
     * 使用多种方法检测是否开启了OS级别（或近似）的家长控制。
     *
     * @param context 上下文（Context）
     * @return 如果开启了家长控制，返回 true，否则返回 false
     */
    public static boolean isOsParentalControlActive(Context context) {
        try {
            // Locale.ROOT keeps the upper-casing independent of the device language, so a brand
            // reported as "vivo" still matches "VIVO" on locales with special case rules such as
            // Turkish.
            String manufacturer = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
            // Matching is exact on the upper-cased brand string, so any brand not listed here
            // takes the generic check.
            switch (manufacturer) {
                case "HUAWEI":
                    return checkHuaweiParentalControl(context);
                case "XIAOMI":
                    return checkXiaomiParentalControl(context);
                case "OPPO":
                    return checkOppoParentalControl(context);
                case "VIVO":
                    return checkVivoParentalControl(context);
                case "HONOR":
                    return checkHonorParentalControl(context);
                default:
                    return checkGenericParentalControl(context);
            }
        } catch (Exception e) {
            // Only exceptions that escape a vendor check and its own fallback reach here. They are
            // logged and treated as no parental control.
            Q1LogUtils.e(Q1Tag.Q1_OTHER, "ParentalControlUtils Detection failed: " + e.toString());
            return false;
        }
    }

    private static boolean checkHuaweiParentalControl(Context context) {
        try {
            // The manager class is looked up by reflection so this code loads on devices without
            // it. A missing class or method throws and drops to the settings fallback.
            Class<?> managerClass = Class.forName("com.huawei.hsm.healthmanager.HealthManager");
            Method checkMethod = managerClass.getMethod("checkHealthManagerStatus");
            boolean isActive = (boolean) checkMethod.invoke(managerClass.newInstance());
            // A fresh instance is made with the no-argument constructor and the result is unboxed.
            // A null result throws NullPointerException and also takes the fallback.
            return (boolean) checkMethod.invoke(managerClass.newInstance());
        } catch (Exception e) {
            Q1LogUtils.e(Q1Tag.Q1_OTHER, "ParentalControlUtils Huawei check failed: " + e.toString());

            try {
                // This overload has no default, so an absent key throws SettingNotFoundException,
                // which is read as false. Only a stored value of exactly 1 counts as on.
                int result = Settings.Secure.getInt(context.getContentResolver(),
                        "parental_control_enabled");
                return result == 1;
            } catch (Settings.SettingNotFoundException ex) {
                return false;
            }
        }
    }

    private static boolean checkXiaomiParentalControl(Context context) {
        try {
            // Starts a root shell and writes a command to its stdin. On a device without su, exec
            // throws IOException and the settings fallback below is used.
            Process process = Runtime.getRuntime().exec("su");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.writeBytes("cat /sys/devices/platform/msm_pm/modes\n");
            os.flush();

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            // Only the first output line is inspected, so a flag on a later line is not seen.
            // readLine waits until the shell produces a line or its output ends.
            String response = reader.readLine();

            // Check if parental control is enabled based on the response
            return response != null && response.contains("mi_mode=1");

        } catch (Exception e) {
            Q1LogUtils.e(Q1Tag.Q1_OTHER, "ParentalControlUtils Using alternative for Xiaomi；" + e.toString());
            // With the default 0, a missing key reads as off instead of throwing.
            int result = Settings.Global.getInt(context.getContentResolver(),
                    "parental_control_status", 0);
            return result == 1;
        }
    }

    private static boolean checkOppoParentalControl(Context context) {
        try {
            // The generic check runs only when this read throws, not when the stored value is 0 or
            // absent.
            int result = Settings.Global.getInt(context.getContentResolver(),
                    "parental_control_status", 0);
            return result == 1;
        } catch (Exception e) {
            Q1LogUtils.e(Q1Tag.Q1_OTHER, "ParentalControlUtils Using generic check for OPPO；" + e.toString());
            return checkGenericParentalControl(context);
        }
    }

    private static boolean checkVivoParentalControl(Context context) {
        try {
            // Vivo reads the Secure table rather than Global. Any value other than 1 counts as
            // off, and the generic check is reached only on an exception.
            int result = Settings.Secure.getInt(context.getContentResolver(),
                    "parental_control_active", 0);
            return result == 1;
        } catch (Exception e) {
            Q1LogUtils.e(Q1Tag.Q1_OTHER, "ParentalControlUtils Using generic check for VIVO；" + e.toString());
            return checkGenericParentalControl(context);
        }
    }

    private static boolean checkHonorParentalControl(Context context) {
        try {
            // Android 10 (Q) and later read a Secure key, while earlier versions read a Global
            // key. Both default to 0 when missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                int result = Settings.Secure.getInt(context.getContentResolver(),
                        "parental_controls_enabled", 0);

                return result == 1;
            } else {
                int result = Settings.Global.getInt(context.getContentResolver(),
                        "honour_parental_control_switch", 0);
                return result == 1;
            }
        } catch (Exception e) {
            Q1LogUtils.e(Q1Tag.Q1_OTHER, "ParentalControlUtils Honor detection failed, falling back to Huawei method；" + e.toString());
            // Falls through to the Huawei reflection check, which carries its own settings
            // fallback.
            return checkHuaweiParentalControl(context);
        }
    }

    private static boolean checkGenericParentalControl(Context context) {
        try {
            // This is the same key as the Huawei fallback, but with default 0, so a missing
            // setting yields false without an exception.
            int result = Settings.Secure.getInt(context.getContentResolver(),
                    "parental_control_enabled", 0);
            return result == 1;
        } catch (Exception e) {
            Q1LogUtils.e(Q1Tag.Q1_OTHER, "ParentalControlUtils Fallback check failed；" + e.toString());
            return false;
        }
    }
}
