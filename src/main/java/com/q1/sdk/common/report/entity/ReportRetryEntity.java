package com.q1.sdk.common.report.entity;

import com.q1.common.reporter.entity.ReportRequest;

/**
 * A report kept back until its reporter is ready, to be sent again later.
 */
public class ReportRetryEntity {
    private final ReportRequest request;

    public ReportRetryEntity(ReportRequest request) {
        this.request = request;
    }

    public ReportRequest getRequest() {
        return request;
    }
}
