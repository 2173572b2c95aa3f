// Stand-in for the maker's APM library (report.ReportDataManager): base data (uuid, domain, report
// URL...) added to the params of every APM event.
package com.q1.sdk.apm.report;

import java.util.HashMap;
import java.util.Map;

public class ReportDataManager {
    private static final ReportDataManager INSTANCE = new ReportDataManager();

    private final Map<String, Object> baseData = new HashMap<>();

    public static ReportDataManager getInstance() {
        return INSTANCE;
    }

    public synchronized void putBaseData(String key, Object value) {
        baseData.put(key, value);
    }

    public synchronized HashMap<String, Object> getBaseData() {
        return new HashMap<>(baseData);
    }
}
