// Stand-in for the maker's reporter library (core.ReportCall): a built report waiting to be sent.
package com.q1.common.reporter.core;

import com.q1.common.reporter.ReportApi;
import com.q1.common.reporter.entity.ReportRequest;

public class ReportCall {
    private final ReportRequest request;

    public ReportCall(ReportRequest request) {
        this.request = request;
    }

    public void track() {
        ReportApi.dispatch(request);
    }
}
