// Stand-in for the Douyin game SDK's GameAccountRole: a game role as reported to Douyin.
package com.bytedance.ttgame.tob.optional.aweme.api;

public class GameAccountRole {
    public final String roleId;
    public final String roleName;
    public final String roleLevel;
    public final String serverId;
    public final String serverName;
    public final String avatarUrl;
    public final org.json.JSONObject extra;

    public GameAccountRole(String roleId, String roleName, String roleLevel, String serverId, String serverName,
                           String avatarUrl, org.json.JSONObject extra) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.serverId = serverId;
        this.serverName = serverName;
        this.avatarUrl = avatarUrl;
        this.extra = extra;
    }
}
