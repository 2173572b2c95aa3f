package com.q1.sdk.user.repository;

import android.text.TextUtils;

import com.q1.sdk.user.entity.UserCenterMenuEntity;

import java.util.List;

/**
 * The user-center menu of this session: the parsed menu and the raw config it came from. A new
 * environment drops the raw config, so the menu is fetched again.
 */
public final class UserCenterConfig {

    public static volatile UserCenterMenuEntity menuEntity;
    public static volatile String cachedConfig;

    private UserCenterConfig() {
    }

    /** The menu entry with the given item id, or null. */
    public static UserCenterMenuEntity.MenuEntryBean getMenuEntry(String itemId) {
        UserCenterMenuEntity entity = menuEntity;
        if (entity == null || TextUtils.isEmpty(itemId)) {
            return null;
        }
        List<UserCenterMenuEntity.MenuEntryBean> entries = entity.getMenuEntry();
        if (entries == null) {
            return null;
        }
        for (UserCenterMenuEntity.MenuEntryBean entry : entries) {
            if (entry != null && itemId.equals(entry.getItemId())) {
                return entry;
            }
        }
        return null;
    }
}
