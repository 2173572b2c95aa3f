/*
 * Runs BcReportEventCheck's parameter check and event check on requests that target BC_START or
 * BC_USER. The checks receive a newly built request with the same params, ext, action and targets,
 * while the original request continues down the chain in every case.
 */
package com.q1.sdk.common.report.interceptor.bc;

import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.common.reporter.interceptor.ReportInterceptor;
import com.q1.sdk.common.report.BcReportEventCheck;

public class BCActionDispatchInterceptor implements ReportInterceptor {

    @Override
    public ReportResponse intercept(Chain chain) throws RuntimeException {
        ReportRequest request = chain.request();
        //bc事件在此处检查
        if (isBcReport(request)) {
            // The checks get a separately built request, not the instance that is passed to
            // chain.proceed.
            ReportRequest reportRequest = new ReportRequest.Builder()
                    .params(request.getParamsMaps())
                    .ext(request.getReportExtMaps())
                    .action(request.getAction())
                    .target(request.getReportTargets())
                    .build();
            BcReportEventCheck.checkParams(reportRequest);
            BcReportEventCheck.checkEvent(reportRequest);
        }
        return chain.proceed(request);
    }

    @Override
    public ReportTarget.Platform targetPlatform() {
        return ReportTarget.Platform.BC;
    }

    /**
     * Returns true at the first BC_START or BC_USER target. A request with no targets gives false.
     */
    private boolean isBcReport(ReportRequest request) {
        for (ReportTarget reportTarget : request.getReportTargets()) {
            if (reportTarget == ReportTarget.BC_START || reportTarget == ReportTarget.BC_USER) {
                return true;
            }
        }
        return false;
    }
}
