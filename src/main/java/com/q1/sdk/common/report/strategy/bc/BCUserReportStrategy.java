/*
 * Report strategy for the BC_USER target that inherits the common BC behaviour and uses the URL
 * that Router builds for the LOG_LOGIN_V2 command.
 */
package com.q1.sdk.common.report.strategy.bc;

import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.strategy.BCCommonStrategy;
import com.q1.sdk.common.http.Router;

/**
 * <p>
 * BC用户相关的日志上报策略
 * BCUserReportStrategy
 */

public class BCUserReportStrategy extends BCCommonStrategy {
    @Override
    public ReportTarget getReportTarget() {
        return ReportTarget.BC_USER;
    }

    @Override
    public String getUrl() {
        return Router.makeUrl(Router.Cmd.LOG_LOGIN_V2);
    }
}
