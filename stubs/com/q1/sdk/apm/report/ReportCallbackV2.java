// Stand-in for the maker's APM library (report.ReportCallbackV2): receives each APM event to report.
package com.q1.sdk.apm.report;

import com.q1.sdk.apm.bean.ReportBean;

public interface ReportCallbackV2 {
    void apmReportEventV2(ReportBean reportBean);
}
