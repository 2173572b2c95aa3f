/*
 * Adds session and role data to BC_START and BC_USER requests, and getThread asks for this work on
 * the main thread. intercept first stores the ReportRepository start time and index and the
 * request's createTime in fields, then builds a params map and an ext map that read those fields.
 * The builders depend on intercept having set the fields first in the same call. The fields
 * persist between calls, so each BC request overwrites them and non-BC requests leave them
 * unchanged.
 */
package com.q1.sdk.common.report.interceptor.bc;

import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.common.reporter.interceptor.ReportInterceptor;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.report.ReportRepository;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.plugin.data.UserData;
import com.q1.sdk.utils.SensorHelper;

import java.util.HashMap;
import java.util.Map;

public class BCPublicMainThreadInterceptor implements ReportInterceptor {

    /**
     * Holds the last values captured by intercept. They feed both start_time in ext and the
     * EVENT_ID in params.
     */
    private long start_time;
    private int index;
    private String createTime = "";

    @Override
    public ThreadPoolType getThread() {
        return ThreadPoolType.MAIN;
    }

    @Override
    public ReportResponse intercept(Chain chain) throws RuntimeException {
        ReportRequest request = chain.request();
        if (isBcReport(request)) {
            start_time = CacheFactory.obtainRepository(ReportRepository.class).getStartTime();
            index = CacheFactory.obtainRepository(ReportRepository.class).getIndex();
            // The request's creation time is reused for both START_TIME and LOGIN_TIME in params.
            createTime = request.getCreateTime();

            // putAll replaces any params or ext keys of the same name that were already on the
            // request.
            request.getParamsMaps().putAll(getPublicProperties());
            request.getReportExtMaps().putAll(getExtProperties());
        }
        return chain.proceed(request);
    }

    private Map<String, Object> getExtProperties() {
        Map<String, Object> extProperties = new HashMap<>();
        extProperties.put("start_time", start_time);
        extProperties.put("index", index);
        // A channel SDK reports the user name, otherwise the user id. The same choice fills
        // ActionConstants.USER in params.
        extProperties.put("userId", Q1Sdk.sharedInstance().isChannelSDK() ? UserData.getInstance().getUserNameOrEmpty() : UserData.getInstance().getUserIdOrEmpty());
        // Both the last and the current gyro and accelerometer attitudes are read from
        // SensorHelper at the moment of the report.
        extProperties.put(ActionConstants.LAST_GYRO_ATTITUDE, SensorHelper.getInstance().getLastGyroAttitude());
        extProperties.put(ActionConstants.LAST_ACC_ATTITUDE, SensorHelper.getInstance().getLastAccAttitude());
        extProperties.put(ActionConstants.NOW_ACC_ATTITUDE, SensorHelper.getInstance().getNowAccAttitude());
        extProperties.put(ActionConstants.NOW_GYRO_ATTITUDE, SensorHelper.getInstance().getNowGyroAttitude());

        return extProperties;
    }

    private Map<String, Object> getPublicProperties() {
        HashMap<String, Object> publicProperties = new HashMap<>();
        publicProperties.put(ActionConstants.START_TIME, createTime);
        publicProperties.put(ActionConstants.ACTOR_NAME, GameDataManager.getInstance().getRoleName());
        publicProperties.put(ActionConstants.LOGIN_TIME, createTime);
        publicProperties.put(ActionConstants.USER, Q1Sdk.sharedInstance().isChannelSDK() ? UserData.getInstance().getUserNameOrEmpty() : UserData.getInstance().getUserIdOrEmpty());

        publicProperties.put(ActionConstants.ACTOR_LEVEL, GameDataManager.getInstance().getRoleLevel());
        publicProperties.put(ActionConstants.SERVER_ID, GameDataManager.getInstance().getServerId());
        publicProperties.put(ActionConstants.ACTOR_ID, GameDataManager.getInstance().getRoleId());
        // Joins the device uuid, start_time and index with underscores. Example: uuid "u1",
        // start_time 1000 and index 3 give "u1_1000_3".
        publicProperties.put(ActionConstants.EVENT_ID, CacheFactory.obtainRepository(DeviceRepository.class).getUuid() + "_" + start_time + "_" + index);
        return publicProperties;
    }

    private boolean isBcReport(ReportRequest request) {
        for (ReportTarget reportTarget : request.getReportTargets()) {
            if (reportTarget == ReportTarget.BC_START || reportTarget == ReportTarget.BC_USER) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ReportTarget.Platform targetPlatform() {
        return ReportTarget.Platform.BC;
    }
}
