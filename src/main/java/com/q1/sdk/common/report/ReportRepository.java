/*
 * In-memory state for reporting, held on one repository instance. It keeps two FIFO queues of
 * reports raised before the SDK or game side is ready, a rising sequence index, a behavior id, a
 * Thinking-initialised flag and a lazily fixed start time. The Thinking debug flag is the only
 * value stored through Q1CacheUtils; the rest live in fields.
 */
package com.q1.sdk.common.report;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.report.entity.ReportRetryEntity;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;

import java.util.LinkedList;
import java.util.Queue;

/**
 * @Description: 上报数据
 */

public class ReportRepository extends AbsRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Offset subtracted from the current epoch seconds in getStartTime; the method uses the same
     * literal.
     */
    private static final long DEFAULT_DIFFERENCE = 1672502400;
    private static final String KEY_PRE = "ReportRepository_";
    private static final String TAG = "ReportRepository.";
    private static final String THINKING_DEBUG_OPEN = "ReportRepository_ThinkingDebugOpen";
    private String behaviorId = "";
    private boolean isThinkingInit;
    private int index = 1;
    /**
     * FIFO buffers of reports raised before initialisation. The getters hand out these same queue
     * objects, so callers drain them in place.
     */
    private final Queue<ReportRetryEntity> initBeforeSdkReport = new LinkedList();
    private final Queue<ReportRetryEntity> initBeforeGameReport = new LinkedList();
    private long startTime = 0;

    /**
     * Null entries are dropped, so the queues hold only non-null reports.
     */
    public void addInitBeforeGameReport(ReportRetryEntity bcReportRetryEntity) {
        if (PatchProxy.proxy(new Object[]{bcReportRetryEntity}, this, changeQuickRedirect, false, 725, new Class[]{ReportRetryEntity.class}, Void.TYPE).isSupported || bcReportRetryEntity == null) {
            return;
        }
        this.initBeforeGameReport.offer(bcReportRetryEntity);
    }

    public void addInitBeforeSdkReport(ReportRetryEntity bcReportRetryEntity) {
        if (PatchProxy.proxy(new Object[]{bcReportRetryEntity}, this, changeQuickRedirect, false, 724, new Class[]{ReportRetryEntity.class}, Void.TYPE).isSupported || bcReportRetryEntity == null) {
            return;
        }
        this.initBeforeSdkReport.offer(bcReportRetryEntity);
    }

    public String getBehaviorId() {
        return this.behaviorId;
    }

    /**
     * Post-increment sequence: the first call returns 1, the next 2, and so on, with each call
     * consuming one value.
     */
    public int getIndex() {
        int current = this.index;
        this.index = current + 1;
        return current;
    }

    /**
     * Returns the live queue rather than a copy; polling it removes entries from this repository.
     */
    public Queue<ReportRetryEntity> getInitBeforeGameReports() {
        return this.initBeforeGameReport;
    }

    public Queue<ReportRetryEntity> getInitBeforeSdkReports() {
        return this.initBeforeSdkReport;
    }

    /**
     * Computed on the first call and then cached, in seconds. For example, a current time of
     * 1672502500 s gives 100.
     */
    public long getStartTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 721, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Zero marks "not yet computed"; a result of zero or less is not cached, so the next call
        // computes it again.
        if (this.startTime <= 0) {
            this.startTime = (System.currentTimeMillis() / 1000) - 1672502400;
        }
        return this.startTime;
    }

    /**
     * Reads the flag stored under the ThinkingDebugOpen key; a flag that was never stored comes
     * back null and is treated as false.
     */
    public boolean isThinkingDebugOpen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 722, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Boolean debugOpen = Q1CacheUtils.getSPreferencesData("ReportRepository_ThinkingDebugOpen", Boolean.class);
        return debugOpen != null && debugOpen.booleanValue();
    }

    public boolean isThinkingInit() {
        return this.isThinkingInit;
    }

    public void setBehaviorId(String behaviorId) {
        this.behaviorId = behaviorId;
    }

    /**
     * Stores the flag under the same key that isThinkingDebugOpen reads, so later reads return
     * this value.
     */
    public void setThinkingDebugOpen(boolean open) {
        if (PatchProxy.proxy(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 723, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Q1CacheUtils.setSPreferencesData("ReportRepository_ThinkingDebugOpen", open);
    }

    public void setThinkingInit(boolean thinkingInit) {
        this.isThinkingInit = thinkingInit;
    }
}
