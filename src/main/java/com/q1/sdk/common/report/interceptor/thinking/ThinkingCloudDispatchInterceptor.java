package com.q1.sdk.common.report.interceptor.thinking;

import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.report.interceptor.BaseCloudDispatchInterceptor;

/**
 * Holds back SDK Thinking events (login, create) in a cloud-game environment until the
 * active-user event has been reported.
 */
public class ThinkingCloudDispatchInterceptor extends BaseCloudDispatchInterceptor {

    @Override
    public ReportTarget getReportTarget() {
        return ReportTarget.THINKING_SDK;
    }

    @Override
    public ReportTarget.Platform targetPlatform() {
        return ReportTarget.Platform.THINKING;
    }
}
