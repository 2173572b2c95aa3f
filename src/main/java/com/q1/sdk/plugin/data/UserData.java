package com.q1.sdk.plugin.data;

import android.text.TextUtils;

import com.q1.sdk.entity.UserInfo;

/**
 * The logged-in platform user, as the plugins and reports see it. Before a login (and after a
 * logout) it is an empty UserInfo, never null.
 */
public class UserData {

    private static volatile UserData sInstance;

    private volatile UserInfo userInfo;

    public static UserData getInstance() {
        if (sInstance == null) {
            synchronized (UserData.class) {
                if (sInstance == null) {
                    sInstance = new UserData();
                }
            }
        }
        return sInstance;
    }

    public UserInfo getUserInfo() {
        UserInfo info = userInfo;
        return info == null ? new UserInfo() : info;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void clearUserInfo() {
        this.userInfo = null;
    }

    /**
     * The user id, null when nobody is logged in.
     */
    public String getUserId() {
        UserInfo info = userInfo;
        return info == null ? null : info.getUserId();
    }

    public String getUserIdOrEmpty() {
        String userId = getUserId();
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public String getUserNameOrEmpty() {
        UserInfo info = userInfo;
        String name = info == null ? null : info.getUserName();
        return TextUtils.isEmpty(name) ? "" : name;
    }
}
