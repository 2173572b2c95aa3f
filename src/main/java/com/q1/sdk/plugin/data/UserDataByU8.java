package com.q1.sdk.plugin.data;

import android.text.TextUtils;

import com.q1.sdk.entity.UserInfo;

/**
 * The logged-in user as a channel (U8) login reports it; kept apart from {@link UserData}, which
 * holds the platform's own login.
 */
public class UserDataByU8 {

    private static volatile UserDataByU8 sInstance;

    private volatile UserInfo userInfo;

    public static UserDataByU8 getInstance() {
        if (sInstance == null) {
            synchronized (UserDataByU8.class) {
                if (sInstance == null) {
                    sInstance = new UserDataByU8();
                }
            }
        }
        return sInstance;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void clearUserInfo() {
        this.userInfo = null;
    }

    public String getUserIdOrEmpty() {
        UserInfo info = userInfo;
        String userId = info == null ? null : info.getUserId();
        return TextUtils.isEmpty(userId) ? "" : userId;
    }
}
