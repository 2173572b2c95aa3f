/*
 * Report strategy for BC_START events that inherits the common BC behaviour and supplies its
 * target and the URL that Router builds for LOG_START_V2.
 */
package com.q1.sdk.common.report.strategy.bc;

import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.strategy.BCCommonStrategy;
import com.q1.sdk.common.http.Router;

public class BCStartReportStrategy extends BCCommonStrategy {
    @Override
    public ReportTarget getReportTarget() {
        return ReportTarget.BC_START;
    }

    @Override
    public String getUrl() {
        return Router.makeUrl(Router.Cmd.LOG_START_V2);
    }
}
