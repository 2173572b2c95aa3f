/*
 * Checks whether the current device is on the hotfix blacklist and stores the result as a 1/0 flag
 * in the Mender preferences. A match is also reported as an unsupported-device event.
 */
package com.q1.sdk.common.mender;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.Keep;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.List;

@Keep
public class BlackListHelper {

    /**
     * Preference file name and key under which the blacklist flag is stored.
     */
    public final static String SP_KEY = "Mender";
    public final static String IN_BLACK_LIST_KEY = "IN_BLACK_LIST_KEY";

    /**
     * Sends a hotfix_unsupported_device event with the device name to both report targets.
     */
    public static void report(String deviceName) {
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_REPORT)
                .action("hotfix_unsupported_device")
                .params("device", deviceName)
                .target(ReportTarget.THINKING_SDK, ReportTarget.BC_START)
                .track();
    }

    public static void saveBlackList(Context context, List<String> blackList) {
        // The device name is BRAND_MODEL, so brand 'foo' and model 'Bar 2' give 'foo_Bar 2'. It is
        // compared case-insensitively with each entry.
        String deviceName = Build.BRAND + "_" + Build.MODEL;
        Q1LogUtils.i(Q1Tag.Q1_MENDER, "  当前设备型号: " + deviceName);
        int size = blackList.size();
        for (int i = 0; i < size; i++) {
            // The first match reports, stores 1 and returns. With an empty list the loop does
            // nothing and 0 is stored.
            if (deviceName.equalsIgnoreCase(blackList.get(i))) {
                Q1LogUtils.w(Q1Tag.Q1_MENDER, "  设备在黑名单中, " + deviceName);
                report(deviceName);
                saveIsInBlackList(context, true);
                return;
            }
        }
        Q1LogUtils.w(Q1Tag.Q1_MENDER, "  设备不在黑名单中, " + deviceName);
        saveIsInBlackList(context, false);
    }

    public static void saveIsInBlackList(Context context, boolean isInBlackList) {
        SharedPreferences sp = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(IN_BLACK_LIST_KEY, isInBlackList ? 1 : 0);
        // commit writes synchronously, so the flag is on disk by the time this returns.
        editor.commit();
    }
}
