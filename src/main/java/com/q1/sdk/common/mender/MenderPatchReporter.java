/*
 * Turns the patch library's lifecycle callbacks (update check, download, parse and install) into
 * tracked analytics events. Each callback picks an event name constant and passes an extra string,
 * "code=<n>" for failures and update checks and null for successes, to report(). report() logs the
 * event and sends it through the Q1Logger builder to two report targets, except install events,
 * which only get a debug log.
 */
package com.q1.sdk.common.mender;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.mender.patch.entity.ReportParams;
import com.q1.mender.patch.reporter.PatchReporter;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.HashMap;
import java.util.Map;

public class MenderPatchReporter implements PatchReporter {

    /**
     * Event names sent as the tracked action. The two install names must keep matching the
     * literals tested in report(), or install events would start being tracked.
     */
    private static final String DOWNLOAD_FAILED = "sdkDownloadPatchFailed";//下载补丁失败
    private static final String DOWNLOAD_SUCCEED = "sdkDownloadPatch";//下载补丁成功
    private static final String INSTALL_FAILED = "sdkInstallPatchFailed";//安装补丁失败
    private static final String INSTALL_SUCCEED = "sdkInstallPatch";//安装补丁成功
    private static final String PARSE_FAILED = "sdkParsePatchFailed";//解析补丁失败
    private static final String PARSE_SUCCEED = "sdkParsePatch";//解析补丁成功
    private static final String UPDATE_CHECK = "sdkUpdateCheck";//更新检测

    private Q1Tag getTag() {
        return Q1Object.Q1MenderObject.getTag();
    }

    private void report(String event, String extra) {
        //当检测到是 安装补丁成功和失败 的时候，直接不走 report() 方法，这里不做处理
        if ("sdkInstallPatch".equalsIgnoreCase(event) || "sdkInstallPatchFailed".equalsIgnoreCase(event)) {
            Q1LogUtils.d(getTag(), "Q1_Mender 安装补丁成功和失败事件调用了report()，此时上报模块还没有启动，不作处理");
        } else {
            Q1LogUtils.d(getTag(), "MenderPatchReporter: " + event + ", " + extra);
            Map<String, Object> params = new HashMap<>();
            // The extra is stored as given, so success events carry a null value under "extra".
            params.put("extra", extra);
            // A single tracked event built here goes to both targets, BC_START and THINKING_SDK.
            Q1Logger.builder(ReportFrom.FROM_SDK, getTag())
                    .action(event)
                    .ext(params)
                    .target(ReportTarget.BC_START)
                    .target(ReportTarget.THINKING_SDK)
                    .track();
        }
    }

    @Override
    public void onDownloadFailed(ReportParams oReportParams) {
        // For example, a failure code of 3 is sent as the extra "code=3".
        report(DOWNLOAD_FAILED, "code=" + oReportParams.code);
    }

    @Override
    public void onDownloadSucceed(ReportParams oReportParams) {
        report(DOWNLOAD_SUCCEED, null);
    }

    @Override
    public void onInstallFailed(ReportParams oReportParams) {
        report(INSTALL_FAILED, "code=" + oReportParams.code);
    }

    @Override
    public void onInstallSucceed(ReportParams oReportParams) {
        report(INSTALL_SUCCEED, null);
    }

    @Override
    public void onParseFailed(ReportParams oReportParams) {
        report(PARSE_FAILED, "code=" + oReportParams.code);
    }

    @Override
    public void onParseSucceed(ReportParams oReportParams) {
        report(PARSE_SUCCEED, null);
    }

    /**
     * Uninstall produces no event at all, not even a log line.
     */
    @Override
    public void onUnInstall() {
    }

    @Override
    public void onUpdateCheck(ReportParams oReportParams) {
        report(UPDATE_CHECK, "code=" + oReportParams.code);
    }
}
