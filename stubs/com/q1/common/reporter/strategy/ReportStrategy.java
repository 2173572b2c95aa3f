// Stand-in for the maker's reporter library (strategy.ReportStrategy): sends a request to one
// report target. The project's strategies (BC and Thinking) implement it and are registered with
// ReportConfig.ReportConfigBuilder.addStrategies.
package com.q1.common.reporter.strategy;

import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;

public interface ReportStrategy {
    ReportTarget getReportTarget();

    /** Sends the request; runs on a background thread. A response code of 0 means sent. */
    ReportResponse report(ReportRequest request);
}
