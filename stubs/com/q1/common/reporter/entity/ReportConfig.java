// Stand-in for the maker's reporter library (entity.ReportConfig): the reporter's settings - app
// key, pid, API version, debug, retry, the interceptor chain and the per-target strategies.
package com.q1.common.reporter.entity;

import com.q1.common.reporter.interceptor.ReportInterceptor;
import com.q1.common.reporter.strategy.ReportStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportConfig {
    private volatile String appKey;
    private volatile boolean debug;
    private final String pid;
    private final int apiVersion;
    private final boolean retry;
    private final int retryCount;
    private final long retryIntervalMillis;
    private final List<ReportInterceptor> interceptors;
    private final List<ReportStrategy> strategies;

    private ReportConfig(ReportConfigBuilder b) {
        appKey = b.appKey;
        debug = b.debug;
        pid = b.pid;
        apiVersion = b.apiVersion;
        retry = b.retry;
        retryCount = b.retryCount;
        retryIntervalMillis = b.retryIntervalMillis;
        interceptors = Collections.unmodifiableList(new ArrayList<>(b.interceptors));
        strategies = Collections.unmodifiableList(new ArrayList<>(b.strategies));
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getPid() {
        return pid;
    }

    public int getApiVersion() {
        return apiVersion;
    }

    public boolean isRetry() {
        return retry;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getRetryIntervalMillis() {
        return retryIntervalMillis;
    }

    public List<ReportInterceptor> getInterceptors() {
        return interceptors;
    }

    public List<ReportStrategy> getStrategies() {
        return strategies;
    }

    public static class ReportConfigBuilder {
        private String appKey;
        private boolean debug;
        private String pid;
        private int apiVersion = 1;
        private boolean retry;
        private boolean usingBlack;
        private boolean usingWhite;
        private int retryCount;
        private long retryIntervalMillis;
        private final List<ReportInterceptor> interceptors = new ArrayList<>();
        private final List<ReportStrategy> strategies = new ArrayList<>();

        public ReportConfigBuilder isDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ReportConfigBuilder apiVersion(int apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public ReportConfigBuilder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /** Takes the pid as the app's settings hold it (text or number). */
        public ReportConfigBuilder pid(Object pid) {
            this.pid = pid == null ? null : String.valueOf(pid);
            return this;
        }

        public ReportConfigBuilder isRetry(boolean retry) {
            this.retry = retry;
            return this;
        }

        /** Black/white action lists: the project registers no lists, so nothing is filtered by them. */
        public ReportConfigBuilder isUsingBlack(boolean usingBlack) {
            this.usingBlack = usingBlack;
            return this;
        }

        public ReportConfigBuilder isUsingWhite(boolean usingWhite) {
            this.usingWhite = usingWhite;
            return this;
        }

        public ReportConfigBuilder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public ReportConfigBuilder retryIntervalMillis(long retryIntervalMillis) {
            this.retryIntervalMillis = retryIntervalMillis;
            return this;
        }

        public ReportConfigBuilder addInterceptor(ReportInterceptor interceptor) {
            if (interceptor != null) {
                interceptors.add(interceptor);
            }
            return this;
        }

        public ReportConfigBuilder addStrategies(ReportStrategy strategy) {
            if (strategy != null) {
                strategies.add(strategy);
            }
            return this;
        }

        public ReportConfig build() {
            return new ReportConfig(this);
        }
    }
}
