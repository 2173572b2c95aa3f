/*
 * Holds two flags in memory only: whether the app runs in a cloud game environment and whether the
 * active event should be reported. Both start as false for each new instance and are not saved.
 * getTags adds the device tag to the report tag for the setter's log line.
 */
package com.q1.sdk.common.repository;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;

public class CloudGameRepository extends AbsRepository {


    private boolean isCloudGameEnv  = false;
    private boolean isReportActiveEvent = false;
    public boolean isCloudGameEnv() {
        return isCloudGameEnv;
    }

    public boolean isReportActiveEvent() {
        return isReportActiveEvent;
    }

    public void setCloudGameEnv(boolean cloudGameEnv) {
        Q1LogUtils.d(getTags(),"apk包是否在云游戏环境:"+cloudGameEnv);
        isCloudGameEnv = cloudGameEnv;
    }

    public void setReportActiveEvent(boolean reportActiveEvent) {
        isReportActiveEvent = reportActiveEvent;
    }

    @Override
    public Q1Tag getTag() {
        return Q1Tag.Q1_REPORT;
    }

    public Q1Tag[] getTags() {
        return new Q1Tag[]{Q1Tag.Q1_REPORT,Q1Tag.Q1_DEVICE};
    }
}
