// Stand-in for the overseas SDK's report GameData: the role a role event reports.
package com.q1.sdk.report.data;

public class GameData {
    private int serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private int vipLevel;
    private int totalRevenue;
    private String gameUserId;
    private String loginId;

    public static final class GameDataBuilder {
        private final GameData data = new GameData();

        private GameDataBuilder() {
        }

        public static GameDataBuilder aGameData() {
            return new GameDataBuilder();
        }

        public GameDataBuilder serverId(int serverId) {
            data.serverId = serverId;
            return this;
        }

        public GameDataBuilder serverName(String serverName) {
            data.serverName = serverName;
            return this;
        }

        public GameDataBuilder roleId(String roleId) {
            data.roleId = roleId;
            return this;
        }

        public GameDataBuilder roleName(String roleName) {
            data.roleName = roleName;
            return this;
        }

        public GameDataBuilder roleLevel(int roleLevel) {
            data.roleLevel = roleLevel;
            return this;
        }

        public GameDataBuilder vipLevel(int vipLevel) {
            data.vipLevel = vipLevel;
            return this;
        }

        public GameDataBuilder totalRevenue(int totalRevenue) {
            data.totalRevenue = totalRevenue;
            return this;
        }

        public GameDataBuilder gameUserId(String gameUserId) {
            data.gameUserId = gameUserId;
            return this;
        }

        public GameDataBuilder loginId(String loginId) {
            data.loginId = loginId;
            return this;
        }

        public GameData build() {
            return data;
        }
    }
}
