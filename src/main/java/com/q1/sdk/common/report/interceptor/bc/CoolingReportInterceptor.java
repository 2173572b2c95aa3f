package com.q1.sdk.common.report.interceptor.bc;

import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.common.reporter.interceptor.ReportInterceptor;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Drops a report that repeats the same action, targets and parameters within the cooling period,
 * so a double tap or a doubled callback is sent once. Different parameters are never dropped.
 */
public class CoolingReportInterceptor implements ReportInterceptor {
    static final long COOLING_MILLIS = 2000;

    private final Map<String, Long> lastReported = new HashMap<>();

    @Override
    public ReportResponse intercept(Chain chain) throws RuntimeException {
        ReportRequest request = chain.request();
        if (!TextUtils.isEmpty(request.getAction())) {
            String key = request.getAction() + "|" + request.getReportTargets() + "|" + request.getParamsMaps();
            long now = System.currentTimeMillis();
            synchronized (lastReported) {
                Iterator<Map.Entry<String, Long>> it = lastReported.entrySet().iterator();
                while (it.hasNext()) {
                    if (now - it.next().getValue() >= COOLING_MILLIS) {
                        it.remove();
                    }
                }
                if (lastReported.containsKey(key)) {
                    Q1LogUtils.d(Q1Tag.Q1_REPORT, "CoolingReportInterceptor, dropped repeated action: " + request.getAction());
                    return new ReportResponse.ReportResponseBuilder()
                            .request(request)
                            .msg("action in cooling period")
                            .code(-1)
                            .build();
                }
                lastReported.put(key, now);
            }
        }
        return chain.proceed(request);
    }

    @Override
    public ReportTarget.Platform targetPlatform() {
        return ReportTarget.Platform.BC;
    }
}
