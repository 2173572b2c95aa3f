package com.q1.sdk.common.report.interceptor.bc;

import android.os.SystemClock;
import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.common.reporter.interceptor.ReportInterceptor;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Drops a report that repeats the same action, targets, parameters, ext values and role (the
 * game data the chain adds later) within the cooling period on the app's clock, so a double tap or
 * a doubled callback is sent once. A report that differs in any value is never dropped.
 */
public class CoolingReportInterceptor implements ReportInterceptor {
    static final long COOLING_MILLIS = 2000;

    private final Map<String, Long> lastReported = new HashMap<>();

    @Override
    public ReportResponse intercept(Chain chain) throws RuntimeException {
        ReportRequest request = chain.request();
        if (!TextUtils.isEmpty(request.getAction())) {
            GameDataManager role = GameDataManager.getInstance();
            String key = request.getAction() + "|" + request.getReportTargets() + "|" + request.getParamsMaps() + "|" + request.getReportExtMaps()
                    + "|" + role.getServerId() + "|" + role.getRoleId() + "|" + role.getRoleName() + "|" + role.getRoleLevel() + "|" + role.getVipLevel();
            long now = SystemClock.elapsedRealtime();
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
