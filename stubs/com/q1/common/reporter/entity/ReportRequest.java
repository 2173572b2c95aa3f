// Stand-in for the maker's reporter library (entity.ReportRequest): one report - action, params,
// ext, targets, origin and creation time - and its builder, which sends it (track/newCall).
package com.q1.common.reporter.entity;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportApi;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.core.ReportCall;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ReportRequest {
    private final String action;
    private final HashMap<String, Object> params;
    private final HashMap<String, Object> ext;
    private final LinkedHashSet<ReportTarget> targets;
    private final ReportFrom from;
    private final Q1Tag tag;
    private final String createTime;

    private ReportRequest(Builder builder) {
        action = builder.action;
        params = new HashMap<>(builder.params);
        ext = new HashMap<>(builder.ext);
        targets = new LinkedHashSet<>(builder.targets);
        from = builder.from;
        tag = builder.tag;
        createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public String getAction() {
        return action;
    }

    public HashMap<String, Object> getParamsMaps() {
        return params;
    }

    public HashMap<String, Object> getReportExtMaps() {
        return ext;
    }

    public Set<ReportTarget> getReportTargets() {
        return targets;
    }

    public String getCreateTime() {
        return createTime;
    }

    public ReportFrom getReportFrom() {
        return from;
    }

    public Q1Tag getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "ReportRequest{action=" + action + ", targets=" + targets + ", from=" + from
                + ", params=" + params + ", ext=" + ext + "}";
    }

    public static class Builder {
        private String action;
        private final HashMap<String, Object> params = new HashMap<>();
        private final HashMap<String, Object> ext = new HashMap<>();
        private final LinkedHashSet<ReportTarget> targets = new LinkedHashSet<>();
        private ReportFrom from = ReportFrom.FROM_SDK;
        private Q1Tag tag = Q1Tag.Q1_REPORT;

        public Builder() {
        }

        public Builder(ReportFrom from, Q1Tag tag) {
            if (from != null) {
                this.from = from;
            }
            if (tag != null) {
                this.tag = tag;
            }
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder params(Map<String, ?> map) {
            if (map != null) {
                params.putAll(map);
            }
            return this;
        }

        public Builder params(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder ext(Map<String, ?> map) {
            if (map != null) {
                ext.putAll(map);
            }
            return this;
        }

        public Builder ext(String key, Object value) {
            ext.put(key, value);
            return this;
        }

        public Builder target(ReportTarget... reportTargets) {
            if (reportTargets != null) {
                for (ReportTarget t : reportTargets) {
                    if (t != null) {
                        targets.add(t);
                    }
                }
            }
            return this;
        }

        public Builder target(Collection<ReportTarget> reportTargets) {
            if (reportTargets != null) {
                for (ReportTarget t : reportTargets) {
                    if (t != null) {
                        targets.add(t);
                    }
                }
            }
            return this;
        }

        public ReportRequest build() {
            return new ReportRequest(this);
        }

        /** A call that sends this report when tracked (and may be tracked later, e.g. after init). */
        public ReportCall newCall() {
            return new ReportCall(build());
        }

        /** Sends the report through the registered interceptors to its targets. */
        public void track() {
            ReportApi.dispatch(build());
        }
    }
}
