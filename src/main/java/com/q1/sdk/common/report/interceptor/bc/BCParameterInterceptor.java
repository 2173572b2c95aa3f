/*
 * Passes every request on unchanged. Its only effect is a warning log when the request's ext map
 * holds the reportOnlyBc key. Both paths call proceed with the same request, so the response
 * always comes from the rest of the chain.
 */
package com.q1.sdk.common.report.interceptor.bc;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.common.reporter.interceptor.ReportInterceptor;
import com.q1.sdk.common.utils.log.Q1LogUtils;

public class BCParameterInterceptor implements ReportInterceptor {

    /**
     * The key is looked up in the request's ext map. Only its presence matters, never its value.
     */
    public static String reportOnlyBcExt = "reportOnlyBc";

    @Override
    public ReportResponse intercept(Chain chain) throws RuntimeException {
        ReportRequest reportRequest = chain.request();

        for (ReportTarget reportTarget : reportRequest.getReportTargets()) {
            if (reportTarget == ReportTarget.THINKING_SDK || reportTarget == ReportTarget.BC_START
                    || reportTarget == ReportTarget.BC_USER) {
                // 各上报目标在此暂不做额外处理
            }
        }

        boolean existReportOnlyBc = existReportOnlyBcExt(reportRequest);
        // The warning is the only difference from the normal path, since the same request proceeds
        // either way.
        if (existReportOnlyBc) {
            Q1LogUtils.w(Q1Tag.Q1_REPORT, "当前事件只上报北辰，不上报数数，event=" + reportRequest.getAction());
            return chain.proceed(reportRequest);
        }

        return chain.proceed(reportRequest);
    }

    private boolean existReportOnlyBcExt(ReportRequest reportRequest) {
        // containsKey is true even when the key maps to null.
        return reportRequest.getReportExtMaps().containsKey(reportOnlyBcExt);
    }

    @Override
    public ReportTarget.Platform targetPlatform() {
        return ReportTarget.Platform.BC;
    }
}
