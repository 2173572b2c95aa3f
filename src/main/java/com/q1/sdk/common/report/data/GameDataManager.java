/*
 * Process-wide singleton holding the latest role and server, merged from each GameData or
 * ReportBuilder passed to save and read back through synchronized getters. Text fields start as ""
 * and save replaces them only with non-empty values, so a report without a role name keeps the
 * previous one. clearRoleData resets the role but keeps the server.
 */
package com.q1.sdk.common.report.data;

import android.text.TextUtils;

import com.q1.sdk.ReportBuilder;

/**
 * Keeps the current role and server of the game, as the last role event reported them, for the
 * public fields of every later report.
 */
public class GameDataManager {
    /**
     * Events that carry the role the player is on (compared case-insensitively).
     */
    private static final String[] ROLE_EVENTS = {"create", "login", "upgrade", "selectActor", "levelup"};

    private int serverId;
    private String serverName = "";
    private String roleId = "";
    private String roleName = "";
    private int roleLevel;
    private int vipLevel;
    private String gameUserId = "";
    private boolean roleLogin;

    private GameDataManager() {
    }

    public static GameDataManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Matches the event name against ROLE_EVENTS ignoring case, so "LevelUp" returns true; a null
     * or empty name returns false.
     */
    public boolean needSaveRoleInfo(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return false;
        }
        for (String event : ROLE_EVENTS) {
            if (event.equalsIgnoreCase(eventName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes over every field the game data has; empty texts and a server id of 0 keep the old value.
     */
    public synchronized void save(GameData gameData) {
        if (gameData == null) {
            return;
        }
        // Server id and name follow the rule of saveServerInfo: an id of 0 or less and an empty
        // name keep the stored value.
        saveServerInfo(gameData.getServerId(), gameData.getServerName());
        if (!TextUtils.isEmpty(gameData.getRoleId())) {
            roleId = gameData.getRoleId();
        }
        if (!TextUtils.isEmpty(gameData.getRoleName())) {
            roleName = gameData.getRoleName();
        }
        // Unlike the texts, both levels are always taken, so a GameData built without levels sets
        // them to 0.
        roleLevel = gameData.getRoleLevel();
        vipLevel = gameData.getVipLevel();
        if (!TextUtils.isEmpty(gameData.getGameUserId())) {
            gameUserId = gameData.getGameUserId();
        }
    }

    public synchronized void save(ReportBuilder builder) {
        if (builder == null) {
            return;
        }
        // Copies the builder's role fields into a GameData and reuses the same merge rules. The
        // nested call re-enters this object's monitor, which Java allows.
        save(GameData.GameDataBuilder.aGameData()
                .serverId(builder.serverId)
                .serverName(builder.serverName)
                .roleId(builder.roleId)
                .roleName(builder.roleName)
                .roleLevel(builder.roleLevel)
                .vipLevel(builder.vipLevel)
                .gameUserId(builder.gameUserId)
                .build());
    }

    public synchronized void saveServerInfo(int serverId, String serverName) {
        // For example, saveServerInfo(0, "S1") keeps the old id and sets the name to "S1".
        if (serverId > 0) {
            this.serverId = serverId;
        }
        if (!TextUtils.isEmpty(serverName)) {
            this.serverName = serverName;
        }
    }

    /**
     * Forgets the role (on logout or account switch); the server chosen stays.
     */
    public synchronized void clearRoleData() {
        roleId = "";
        roleName = "";
        roleLevel = 0;
        vipLevel = 0;
        gameUserId = "";
        roleLogin = false;
    }

    public synchronized void setRoleLogin(boolean roleLogin) {
        this.roleLogin = roleLogin;
    }

    public synchronized void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public synchronized void setRoleName(String roleName) {
        // Null is stored as "", so the role name getter never returns null.
        this.roleName = roleName == null ? "" : roleName;
    }

    public synchronized void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public synchronized int getServerId() {
        return serverId;
    }

    public synchronized String getServerName() {
        return serverName;
    }

    public synchronized String getRoleId() {
        return roleId;
    }

    public synchronized String getRoleName() {
        return roleName;
    }

    public synchronized int getRoleLevel() {
        return roleLevel;
    }

    public synchronized int getVipLevel() {
        return vipLevel;
    }

    public synchronized String getGameUserId() {
        return gameUserId;
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * lazily and without explicit locking.
     */
    private static final class Holder {
        private static final GameDataManager INSTANCE = new GameDataManager();
    }
}
