package com.q1.sdk.common.report.interceptor.bc;

import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.report.interceptor.BaseCloudDispatchInterceptor;

/**
 * Holds back BC user events (login, create) in a cloud-game environment until the active-user
 * event has been reported.
 */
public class BCCloudDispatchInterceptor extends BaseCloudDispatchInterceptor {

    @Override
    public ReportTarget getReportTarget() {
        return ReportTarget.BC_USER;
    }

    @Override
    public ReportTarget.Platform targetPlatform() {
        return ReportTarget.Platform.BC;
    }
}
