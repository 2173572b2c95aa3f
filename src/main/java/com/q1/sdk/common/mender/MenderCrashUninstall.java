/*
 * Handles a captured crash stack trace by queuing two independent tasks on the core thread pool.
 * One task reports the crash. The other classifies it by text patterns and uninstalls the
 * installed Mender patch, unless the crash looks like a Unity or native crash with no 'com.q1' in
 * the trace. crashType builds the classification as a bit mask, and ReportUninstallMender.run
 * reads it.
 */
package com.q1.sdk.common.mender;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.mender.MenderUtils;

import java.util.HashMap;

/**
 * Mender 崩溃处理：
 * 上报崩溃信息；unity 或 native 崩溃且没有 sdk 崩溃时不卸载补丁，其余情况卸载已安装的补丁。
 */
public final class MenderCrashUninstall {

    private static Q1Tag getTag() {
        return Q1Object.Q1MenderObject.getTag();
    }

    /**
     * Both tasks run on the CORE pool with no ordering between them, so the report and the
     * uninstall may finish in either order.
     */
    public static void onCrashUninstallMender(String stackTrack) {

        Q1LogUtils.w(getTag(), "Mender, 捕获到崩溃: " + stackTrack);
        ReportUninstallMender uninstallMender = new ReportUninstallMender();
        uninstallMender.setStackTrace(stackTrack);
        ThreadPoolSchedulerDef.getInstance().getPoolService()
                .threadPool(ThreadPoolType.CORE).run(uninstallMender);

        ReportCrash reportCrash = new ReportCrash();
        reportCrash.setStackTrace(stackTrack);
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.CORE).run(reportCrash);
    }

    /**
     * Holds the stack trace that is set before the task is queued; run decides from it whether to
     * uninstall.
     */
    private static class ReportUninstallMender implements Runnable {

        private String stackTrace;

        @Override
        public void run() {

            int type = crashType(stackTrace);
            // -1 means a null or empty trace, so nothing is logged or uninstalled.
            if (-1 == type) return;
            boolean isUnityCrash = (type & 1) == 1;
            if (isUnityCrash) {
                Q1LogUtils.d(getTag(), "unity崩溃，stack track: " + stackTrace);
            }
            boolean isNativeCrash = (type & 4) == 4;
            if (isNativeCrash) {
                Q1LogUtils.d(getTag(), "native崩溃，stack track: " + stackTrace);
            }
            boolean isSdkCrash = (type & 2) == 2;
            if (isSdkCrash) {
                Q1LogUtils.d(getTag(), "sdk崩溃，stack track: " + stackTrace);
            }
            if (0 == type) {
                Q1LogUtils.d(getTag(), "无法识别崩溃类型，stack track: " + stackTrace);
            }

            // Worked cases: a trace with 'libunity.so', 'fault addr' and 'SIGSEGV' but no 'com.q1'
            // gives 1|4 = 5 and keeps the patch. Adding 'com.q1' gives 7, and the patch is
            // removed. A trace matching nothing gives 0, and the patch is also removed if
            // installed.
            boolean shouldNotUninstall = (isUnityCrash || isNativeCrash) && !isSdkCrash;
            if (shouldNotUninstall) {
                Q1LogUtils.d(getTag(), "确认是unity或者native崩溃，且没有发生sdk崩溃，不卸载补丁。stack track: " + stackTrace);
                return;
            }

            boolean isMenderInstalled = MenderUtils.isMenderInstalled();
            Q1LogUtils.w(getTag(), "Mender, 捕获到崩溃，是否已安装补丁: " + isMenderInstalled);

            // The patch version goes into the event before uninstall is called.
            if (isMenderInstalled) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("reason", "q1sdk_crash");
                params.put("uninstall_patch_version", MenderUtils.patchVersion());
                params.put("stack_trace", stackTrace);
                Q1Logger.report("mender_auto_uninstall", params, getTag());
                Q1LogUtils.i(getTag(), "Mender, 捕获到崩溃，检查到已安装补丁包，开始卸载补丁..");
                MenderUtils.uninstall();
                Q1LogUtils.i(getTag(), "Mender, 补丁卸载完成..");
            }
        }

        /**
         * @param stackStr 崩溃堆栈
         * @return 崩溃类型位标记，堆栈为空时返回 -1
         */
        private int crashType(String stackStr) {
            // Returns -1 for a null or empty trace, otherwise a bit mask from 0 to 7.
            if (TextUtils.isEmpty(stackStr)) {
                return -1;
            }
            // A match on any of these substrings counts as a Unity crash, and the loop stops at
            // the first hit.
            String[] stackKeys = {"libunity.so", "at libunity", "at libxlua", "UnityMain  >>>", "UnityFramework",
                    "libil2cpp.so", "Unity version", "UnityMain"};
            String[] q1PackagesKeys = {"com.q1"};
            boolean isUnity = false;
            for (int i = 0, size = stackKeys.length; i < size; i++) {
                if (stackStr.contains(stackKeys[i])) {
                    isUnity = true;
                    break;
                }
            }
            // Any occurrence of 'com.q1' anywhere in the trace sets the SDK bit, even alongside
            // Unity or native markers.
            boolean isQ1Package = stackStr.contains(q1PackagesKeys[0]);

            // 1: unity bug, 2: q1sdk bug, 4: native bug
            int bit = 0x0000;
            if (isUnity) bit = bit | 1;
            if (isQ1Package) bit = bit | 2;

            // native 崩溃
            // 先只截获这3个
            boolean isSignalSEGV = stackStr.contains("fault addr") && stackStr.contains("SIGSEGV");
            boolean isSignalABRT = stackStr.contains("fault addr") && stackStr.contains("SIGABRT");
            boolean isSignalBUS = stackStr.contains("fault addr") && stackStr.contains("SIGBUS");
            boolean isNativeCrash = isSignalSEGV || isSignalABRT || isSignalBUS;
            if (isNativeCrash) bit = bit | 4;
            return bit;
        }

        /**
         * Must be called before the task is queued, because run reads the field on a pool thread.
         */
        public void setStackTrace(String stackTrace) {
            this.stackTrace = stackTrace;
        }
    }

    /**
     * 上报crash信息
     */
    private static class ReportCrash implements Runnable {

        /**
         * The stack trace is sent as given in the q1sdk_crash event. A null value goes into the
         * map unchanged.
         */
        private String stackTrace;

        @Override
        public void run() {
            HashMap<String, Object> params = new HashMap<>();
            params.put("stack_trace", stackTrace);
            Q1Logger.report("q1sdk_crash", params, getTag());
        }

        public void setStackTrace(String stackTrack) {
            this.stackTrace = stackTrack;
        }
    }
}
