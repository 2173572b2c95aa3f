/*
 * Mutable holder of one role's server, role and account fields, filled in a single constructor
 * call and then updated field by field by callers such as ReportDataHelper.
 */
package com.q1.sdk;

import java.util.HashMap;

/**
 * Role and server data of one preset report event (see Q1PlatformSDK.trackPresetEventV2). The
 * account's user id doubles as the ThinkingData login id.
 */
public class ReportBuilder {

    public int serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public int roleLevel;
    public int vipLevel;
    public int totalRevenue;
    public String gameUserId;
    public String userId;
    public String loginId;
    /**
     * Both times are longs; ReportDataHelper passes 0 for each of them.
     */
    public long roleCreateTime;
    public long roleLevelTime;
    public HashMap<String, Object> extraMaps;

    public ReportBuilder(int serverId, String serverName, String roleId, String roleName, int roleLevel, int vipLevel,
                         int totalRevenue, String gameUserId, String userId, long roleCreateTime, long roleLevelTime,
                         HashMap<String, Object> extraMaps) {
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.vipLevel = vipLevel;
        this.totalRevenue = totalRevenue;
        this.gameUserId = gameUserId;
        this.userId = userId;
        // loginId is copied once here; assigning userId later does not change it.
        this.loginId = userId;
        this.roleCreateTime = roleCreateTime;
        this.roleLevelTime = roleLevelTime;
        // A null extra map is replaced by an empty one, so readers of extraMaps never meet null.
        this.extraMaps = extraMaps == null ? new HashMap<String, Object>() : extraMaps;
    }
}
