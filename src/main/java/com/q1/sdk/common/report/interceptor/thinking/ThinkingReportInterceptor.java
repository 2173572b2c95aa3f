/*
 * Thinking-platform interceptor whose intercept passes each request on unchanged. It also defines
 * two private helpers. One builds a map of common properties from the game config and the current
 * game data. The other tests whether a request targets THINKING_GAME.
 */
package com.q1.sdk.common.report.interceptor.thinking;

import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.reporter.entity.ReportResponse;
import com.q1.common.reporter.interceptor.ReportInterceptor;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.utils.ParseUtils;

import java.util.HashMap;
import java.util.Map;

public class ThinkingReportInterceptor implements ReportInterceptor {

    @Override
    public ReportTarget.Platform targetPlatform() {
        return ReportTarget.Platform.THINKING;
    }

    @Override
    public ReportResponse intercept(Chain chain) throws RuntimeException {
        return chain.proceed(chain.request());
    }

    private Map<String, Object> getPublicProperties() {
        // The map is filled step by step inside one try block. If any lookup throws, the error is
        // logged and the entries already put are still returned.
        Map<String, Object> extProperties = new HashMap<>();
        try {
            extProperties.put("PID", CacheFactory.obtainRepository(GameConfigRepository.class).getPid());
            // area_id is set to the fixed value 100 rather than read from game data.
            extProperties.put("area_id", 100);
            extProperties.put("role_level", GameDataManager.getInstance().getRoleLevel());
            extProperties.put("role_vip_level", GameDataManager.getInstance().getVipLevel());
            extProperties.put("server_id", GameDataManager.getInstance().getServerId());

            String gameUserId = GameDataManager.getInstance().getGameUserId();
            // game_user_id and role_id are added only when their strings are non-empty, and they
            // are stored as longs, with 0L passed to ParseUtils.stringToLong as the default.
            if (!TextUtils.isEmpty(gameUserId)) {
                extProperties.put("game_user_id", ParseUtils.stringToLong(gameUserId, 0L));
            }
            String roleId = GameDataManager.getInstance().getRoleId();
            if (!TextUtils.isEmpty(roleId)) {
                extProperties.put("role_id", ParseUtils.stringToLong(roleId, 0L));
            }

        } catch (Exception e) {
            Q1LogUtils.e(Q1Tag.Q1_REPORT, "getPublicProperties err:" + e.toString());
        }
        return extProperties;
    }

    /**
     * 上报目标中是否包含 THINKING_GAME
     */
    private boolean isBcReport(ReportRequest request) {
        // Returns true at the first THINKING_GAME target; any other targets, or an empty list,
        // give false.
        for (ReportTarget target : request.getReportTargets()) {
            if (target == ReportTarget.THINKING_GAME) {
                return true;
            }
        }
        return false;

    }
}
