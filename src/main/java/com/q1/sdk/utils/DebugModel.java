/*
 * Keeps debug-mode values (pid, app id, uuid, role id, user id) in storage through SpUtils. Each
 * debugX getter reads, and each saveDebugX writer writes, under the same key field, so a value
 * saved by a writer is what the matching getter later returns.
 */
package com.q1.sdk.utils;

import com.q1.common.util.SpUtils;

/**
 * @Deeription debug模式下使用的缓存
 */
public class DebugModel {

    /**
     * The keys are public, static and non-final, and each getter and its writer share one key, so
     * assigning a new key string moves where both read and write.
     */
    public static String appid_key = "appid_key";
    public static String pid_key = "pid_key";
    public static String roleId_key = "roleId_key";
    public static String userId_key = "userId_key";
    public static String uuid_key = "uuid_key";

    public static int debugPid() {
        return SpUtils.getInt(pid_key);
    }

    public static int debugAppId() {
        return SpUtils.getInt(appid_key);
    }


    public static String debugUuid() {
        return SpUtils.getString(uuid_key);
    }

    public static String debugRoleId() {
        return SpUtils.getString(roleId_key);
    }

    public static String debugUserId() {
        return SpUtils.getString(userId_key);
    }


    public static void saveDebugPid(int debugPid) {
        SpUtils.putInt(pid_key, debugPid);
    }

    public static void saveDebugAppid(int debugAppid) {
        SpUtils.putInt(appid_key, debugAppid);
    }

    public static void saveDebugUuid(String debugUuid) {
        SpUtils.putString(uuid_key, debugUuid);
    }

    public static void saveDebugRoleId(String roleId) {
        SpUtils.putString(roleId_key, roleId);
    }

    public static void saveDebugUserId(String userId) {
        SpUtils.putString(userId_key, userId);
    }

}
