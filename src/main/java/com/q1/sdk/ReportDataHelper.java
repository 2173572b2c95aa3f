/*
 * Maps the older per-call reporting methods onto GameReportApi: free events go through
 * trackThinkingEvent, property changes and id queries through handleThinkingProperties keyed by a
 * ProfileType name, and role events through trackPresetEvent with a PresetEvent action. The static
 * sRole links the role calls: createRole and roleLogin replace it, the update methods change one
 * field of it and send it again, and logout sends it once more and then drops it.
 */
package com.q1.sdk;

import android.text.TextUtils;

import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.report.data.GameData;
import com.q1.sdk.common.report.export.GameReportApi;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The old ThinkingData reporting API of the game, carried out by the current one
 * ({@link GameReportApi}): events, super and user properties, and the role events. The role of
 * the last createRole/roleLogin is kept, so the later single-value updates (level, VIP level,
 * name, revenue) are reported for that role.
 */
public class ReportDataHelper {

    /**
     * Null before any role call and after logout; currentRole fills it with a blank role when an
     * update comes first.
     */
    private static ReportBuilder sRole;

    /**
     * One event with its properties given as a JSON text.
     */
    public static void track(String eventName, String properties) {
        // decomposeExtra can give null, and the copy below turns that into an empty map, so the
        // event is still sent with no custom properties.
        Map<String, Object> map = ReportUtils.decomposeExtra(properties);
        HashMap<String, Object> custom = map == null ? new HashMap<String, Object>() : new HashMap<>(map);
        // Preset properties stay empty; only the decoded custom map is passed on.
        GameReportApi.trackThinkingEvent(eventName, new HashMap<String, Object>(), custom);
    }

    public static void registerSuperProperties(String properties) {
        GameReportApi.handleThinkingProperties(Q1PlatformEnum.ProfileType.setSuperProperties.name(), properties);
    }

    public static void clearSuperProperties() {
        // Clearing needs no properties, so an empty text is sent.
        GameReportApi.handleThinkingProperties(Q1PlatformEnum.ProfileType.setClearSuperProperties.name(), "");
    }

    public static void profileSetOnce(String properties) {
        GameReportApi.handleThinkingProperties(Q1PlatformEnum.ProfileType.setProfileSetOnce.name(), properties);
    }

    public static void profileSet(String properties) {
        GameReportApi.handleThinkingProperties(Q1PlatformEnum.ProfileType.setProfileSet.name(), properties);
    }

    /**
     * Adds value to the user property of that name.
     */
    public static void profileIncrement(String propertyName, long value) {
        // For example profileIncrement("gold", 5) sends {"gold":5} as an increment; an empty name
        // sends nothing at all.
        if (TextUtils.isEmpty(propertyName)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(propertyName, value);
        } catch (JSONException e) {
            return;
        }
        GameReportApi.handleThinkingProperties(Q1PlatformEnum.ProfileType.setProfileIncrement.name(), json.toString());
    }

    public static void createRole(GameData gameData) {
        // A null GameData makes sRole null here, so a later update starts from a blank role.
        sRole = toBuilder(gameData);
        GameReportApi.trackPresetEvent(Q1PlatformEnum.PresetEvent.trackCreateRole.event, sRole);
    }

    public static void roleLogin(GameData gameData) {
        sRole = toBuilder(gameData);
        GameReportApi.trackPresetEvent(Q1PlatformEnum.PresetEvent.trackRoleLogin.event, sRole);
    }

    public static void logout() {
        GameReportApi.trackPresetEvent(Q1PlatformEnum.PresetEvent.trackRoleLogout.event, sRole);
        sRole = null;
    }

    public static String getPresetProperties() {
        return GameReportApi.handleThinkingProperties(Q1PlatformEnum.ProfileType.getPresetProperties.name(), "");
    }

    public static String getThinkingAccountId() {
        return GameReportApi.handleThinkingProperties(Q1PlatformEnum.ProfileType.getThinkingAccountId.name(), "");
    }

    public static String getThinkingDistinctId() {
        return GameReportApi.handleThinkingProperties(Q1PlatformEnum.ProfileType.getThinkingDistinctId.name(), "");
    }

    /**
     * The role's total revenue so far, as the game counts it.
     */
    public static void updateTotalRevenue(int totalRevenue) {
        // Changes the kept role in place, so later events carry the new total too.
        ReportBuilder role = currentRole();
        role.totalRevenue = totalRevenue;
        GameReportApi.trackPresetEvent(Q1PlatformEnum.PresetEvent.updateTotalRevenue.event, role);
    }

    public static void updateName(String roleName) {
        ReportBuilder role = currentRole();
        role.roleName = roleName;
        GameReportApi.trackPresetEvent(Q1PlatformEnum.PresetEvent.updateName.event, role);
    }

    public static void levelUp(int level) {
        ReportBuilder role = currentRole();
        role.roleLevel = level;
        GameReportApi.trackPresetEvent(Q1PlatformEnum.PresetEvent.trackLevelUp.event, role);
    }

    public static void vipLevelUp(int vipLevel) {
        ReportBuilder role = currentRole();
        role.vipLevel = vipLevel;
        GameReportApi.trackPresetEvent(Q1PlatformEnum.PresetEvent.trackVipLevelUp.event, role);
    }

    private static ReportBuilder currentRole() {
        if (sRole == null) {
            // The blank role becomes the kept one, so updates before any role login build on each
            // other: levelUp(5) then vipLevelUp(2) sends level 5 with VIP level 2.
            sRole = new ReportBuilder(0, "", "", "", 0, 0, 0, "", "", 0L, 0L, null);
        }
        return sRole;
    }

    private static ReportBuilder toBuilder(GameData g) {
        if (g == null) {
            return null;
        }
        // GameData's login id fills userId, and through the constructor loginId too; the role
        // times are sent as 0.
        return new ReportBuilder(g.getServerId(), g.getServerName(), g.getRoleId(), g.getRoleName(),
                g.getRoleLevel(), g.getVipLevel(), g.getTotalRevenue(), g.getGameUserId(), g.getLoginId(), 0L, 0L, null);
    }
}
