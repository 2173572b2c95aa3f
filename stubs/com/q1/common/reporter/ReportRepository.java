// Stand-in for the maker's reporter library (ReportRepository): holds the live reporter config
// that ReportApi.init set.
package com.q1.common.reporter;

import com.q1.common.reporter.entity.ReportConfig;

public class ReportRepository {
    private static final ReportRepository INSTANCE = new ReportRepository();

    private volatile ReportConfig config = new ReportConfig.ReportConfigBuilder().build();

    public static ReportRepository getInstance() {
        return INSTANCE;
    }

    public ReportConfig getConfig() {
        return config;
    }

    void setConfig(ReportConfig config) {
        this.config = config;
    }
}
