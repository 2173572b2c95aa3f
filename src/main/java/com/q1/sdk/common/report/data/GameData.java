/*
 * Value object for a role and server snapshot, with getters only. It is filled through the nested
 * builder, which writes straight into its single instance, or copied from old-style EventParams by
 * event2GameData. GameDataManager.save reads it, skipping empty texts and a server id of 0 or
 * less.
 */
package com.q1.sdk.common.report.data;

import com.q1.sdk.entity.EventParams;

/**
 * The game's role and server data that comes with a report.
 */
public class GameData {
    /**
     * Ints and longs default to 0 and texts to null for any value the builder was not given.
     */
    private int serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private int vipLevel;
    private int totalRevenue;
    private String gameUserId;
    private String loginId;
    private long roleCreateTime;
    private long roleLevelTime;

    public int getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getGameUserId() {
        return gameUserId;
    }

    public int getTotalRevenue() {
        return totalRevenue;
    }

    /** The account id the game gives for ThinkingData, "" or null to let the SDK build one. */
    public String getLoginId() {
        return loginId;
    }

    /**
     * Copies the role and server fields of the old-style event parameters.
     */
    public static GameData event2GameData(EventParams params) {
        // A null params gives null rather than an empty object; GameDataManager.save(GameData)
        // returns early on null.
        if (params == null) {
            return null;
        }
        // Every field of EventParams is copied as it is, empty texts included; empty values are
        // filtered later, in GameDataManager.save.
        return GameDataBuilder.aGameData()
                .serverId(params.getServerId())
                .serverName(params.getServerName())
                .roleId(params.getRoleId())
                .roleName(params.getRoleName())
                .roleLevel(params.getRoleLevel())
                .vipLevel(params.getVipLevel())
                .totalRevenue(params.getTotalRevenue())
                .gameUserId(params.getGameUserId())
                .loginId(params.getLoginId())
                .roleCreateTime(params.getRoleCreateTime())
                .roleLevelTime(params.getRoleLevelTime())
                .build();
    }

    /**
     * The builder holds one GameData from the start and build returns that same instance, so a
     * setter called after build changes the object already returned.
     */
    public static final class GameDataBuilder {
        private final GameData data = new GameData();

        /**
         * Instances come only from aGameData.
         */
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

        public GameDataBuilder roleCreateTime(long roleCreateTime) {
            data.roleCreateTime = roleCreateTime;
            return this;
        }

        public GameDataBuilder roleLevelTime(long roleLevelTime) {
            data.roleLevelTime = roleLevelTime;
            return this;
        }

        public GameData build() {
            // No field is checked here; missing values stay at their defaults.
            return data;
        }
    }
}
