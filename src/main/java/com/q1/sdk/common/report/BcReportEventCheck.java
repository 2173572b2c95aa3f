/*
 * Inspects report requests as they pass through. checkEvent handles the end of a session: on
 * logout or offline it flushes online time and drops the cached role data. It then posts every
 * request on the live-data bus. checkParams runs the user, server and role id checks for the
 * request's action and collects their messages in one builder. If any message was gathered, it
 * tracks a single reportError event to both BC_USER and THINKING_SDK. The id checks match action
 * names ignoring case through getReportInfoIsNull.
 */
package com.q1.sdk.common.report;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.usecase.OnlineTimeUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BcReportEventCheck {

    public static void checkEvent(ReportRequest reportBusData) {
        if (reportBusData == null) {
            Q1LogUtils.e(Q1Tag.Q1_REPORT, "checkParams reportBusData is nell");
            return;
        }
        String action = reportBusData.getAction();
        // A null action becomes the empty string, because switching on a null String throws. These
        // cases match exact lowercase only, so "Logout" skips the cleanup even though the id
        // checks accept it.
        switch (action == null ? "" : action) {
            case "logout":
            case "offline":
                // Online time is reported first, then the cached role is cleared, so later events
                // no longer carry the ended session's role.
                CacheFactory.obtainUseCase(OnlineTimeUseCase.class).reportOnlineTimeInternal();
                GameDataManager.getInstance().clearRoleData();
                break;
        }
        // Posted after any cleanup and for every non-null request, whatever its action.
        LiveDataBus.get().with(BusForeverConstant.Report.checkEvent, ReportRequest.class).setValue(reportBusData);
    }

    /**
     * 检查游戏统计所需的 userId、roleId、serverId
     */
    public static void checkParams(ReportRequest reportBusData) {
        if (reportBusData == null) {
            Q1LogUtils.e(Q1Tag.Q1_REPORT, "checkParams reportBusData is nell");
            return;
        }
        String action = reportBusData.getAction();
        HashMap<String, Object> maps = reportBusData.getParamsMaps();
        // The checks append to this builder without separators. For example, login with an empty
        // user and no role anywhere yields "login缺失userIdlogin缺失roleId".
        StringBuilder errorMsg = new StringBuilder();
        checkUserId(action, maps, errorMsg);
        checkServerId(action, maps, errorMsg);
        checkRoleId(action, maps, errorMsg);
        // An empty builder means every check passed, so nothing is tracked.
        if (!TextUtils.isEmpty(errorMsg.toString())) {
            Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_REPORT)
                    .action("reportError")
                    .ext("msg", errorMsg.toString())
                    .target(ReportTarget.BC_USER)
                    .target(ReportTarget.THINKING_SDK)
                    .track();
        }

    }

    private static void checkRoleId(String action, Map<String, Object> maps, StringBuilder errorMsg) {
        // A role is flagged as missing only when ACTOR_ID is an empty String and GameDataManager
        // holds no role either. An absent or non-String value fails the instanceof test and passes
        // silently.
        if (getReportInfoIsNull(action, "payBegin")
                || getReportInfoIsNull(action, "create")
                || getReportInfoIsNull(action, "login")
                || getReportInfoIsNull(action, "loginError")
                || getReportInfoIsNull(action, "logout")
                || getReportInfoIsNull(action, "offline")
                || getReportInfoIsNull(action, "upgrade")

                || getReportInfoIsNull(action, "payEnd")
                || getReportInfoIsNull(action, "payError")
                || getReportInfoIsNull(action, "payCancel")
                || getReportInfoIsNull(action, "selectActor")
        ) {
            Object object = maps.get(ActionConstants.ACTOR_ID);
            if (object instanceof String) {
                if (TextUtils.isEmpty((String) object)) {
                    if (TextUtils.isEmpty(GameDataManager.getInstance().getRoleId())) {
                        errorMsg.append(action).append("缺失roleId");
                    }
                }
            }
        }
    }

    private static void checkServerId(String action, Map<String, Object> maps, StringBuilder errorMsg) {
        // Only selectServer needs a server id. An Integer of zero or less falls back to the cached
        // server id and is an error only if that is also zero or less.
        if (getReportInfoIsNull(action, "selectServer")) {
            Object object = maps.get(ActionConstants.SERVER_ID);
            if (object instanceof Integer) {
                if ((int) object <= 0) {

                    if (GameDataManager.getInstance().getServerId() <= 0) {
                        errorMsg.append(action).append("缺失serverId");
                        Q1LogUtils.e(Q1Tag.Q1_REPORT, action + "-> checkServerId 参数不完整; params = " + Arrays.toString(maps.entrySet().toArray()));
                    }

                }

            } else {
                Q1LogUtils.e(Q1Tag.Q1_REPORT, action + "-> checkUserId server 不属于 Integer");

            }
        }
    }

    private static void checkUserId(String action, Map<String, Object> maps, StringBuilder errorMsg) {
        // Unlike role and server, the user has no cached fallback: an empty or non-String value
        // always counts as missing.
        if (getReportInfoIsNull(action, "sdkRegister")
                || getReportInfoIsNull(action, "sdkLogin")
                || getReportInfoIsNull(action, "realNameBegin")
                || getReportInfoIsNull(action, "userLogin")
                || getReportInfoIsNull(action, "payBegin")
                || getReportInfoIsNull(action, "create")
                || getReportInfoIsNull(action, "login")
                || getReportInfoIsNull(action, "loginError")
                || getReportInfoIsNull(action, "logout")
                || getReportInfoIsNull(action, "offline")
                || getReportInfoIsNull(action, "upgrade")

                || getReportInfoIsNull(action, "payEnd")
                || getReportInfoIsNull(action, "payError")
                || getReportInfoIsNull(action, "payCancel")
                || getReportInfoIsNull(action, "selectActor")
        ) {
            Object object = maps.get(ActionConstants.USER);
            boolean isLegal;
            // A null from an absent key is not a String, so it takes the else branch. It logs the
            // type message and then also falls through to the error below.
            if (object instanceof String) {
                isLegal = !TextUtils.isEmpty(((String) object));
                if (isLegal) {
                    // Leaving here is the only way a listed action escapes the error append.
                    return;
                }

            } else {
                Q1LogUtils.e(Q1Tag.Q1_REPORT, action + "-> checkUserId user 不属于String");

            }
            Q1LogUtils.e(Q1Tag.Q1_REPORT, action + "-> checkUserId 参数不完整" + "; params = " + Arrays.toString(maps.entrySet().toArray()));
            errorMsg.append(action).append("缺失").append("userId");

        }
    }


    /**
     * 忽略大小写比较 action 与事件名，任一为空时返回 false
     */
    private static boolean getReportInfoIsNull(String action, String reportInfo) {
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(reportInfo)) {
            return false;
        }
        return action.equalsIgnoreCase(reportInfo);
    }

}
