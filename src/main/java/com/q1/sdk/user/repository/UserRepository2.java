/*
 * Keeps the logged-in UserInfo in the in-memory cache, and the setters also push it into one of
 * the plugin-side user data holders. Readers never return null: getUserInfo falls back to an empty
 * UserInfo and getCachedUserId falls back to "".
 */
package com.q1.sdk.user.repository;

import android.text.TextUtils;

import com.q1.sdk.common.constants.CommConstants;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.plugin.data.UserData;
import com.q1.sdk.plugin.data.UserDataByU8;
import com.q1.sdk.user.logger.UserLogger;

/**
 * 用户信息相关的数据 repository
 */
public class UserRepository2 extends AbsRepository {

    private static final String keyPrefix = "UserRepository_";
    private static final String userInfoByU8Key = keyPrefix + "UserInfoByU8";
    // 用户信息的缓存
    private static final String userInfoKey = keyPrefix + "UserInfo";
    // 用户信息的缓存
    private static final String memoryUserInfoKey = keyPrefix + "UserInfo";


    // 以下和读取操作有关
    @Override
    public void doPreRead() {
    }


    /**
     * The fallback UserInfo is not written back to the cache, so each call with nothing cached
     * logs again and returns a new empty object.
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = Q1CacheUtils.getMemoryData(memoryUserInfoKey, UserInfo.class);
        if (userInfo == null) {
            UserLogger.log("userInfo 为空");
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    public String getUserId2() {
        return this.getUserInfo().getUserId();
    }

    /**
     * Reads the cache directly instead of calling getUserInfo, so it returns "" without logging
     * when no user is held.
     */
    public String getCachedUserId() {
        UserInfo obj = Q1CacheUtils.getMemoryData(memoryUserInfoKey, UserInfo.class);
        if (obj == null) {
            return "";
        }
        String userId = obj.getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }
        return userId;
    }
    // 以上和读取操作有关

    // 以下和设置值有关
    public void setUserInfo2(UserInfo userInfo) {
        // 设置到插件中
        // 设置到本地
        UserData.getInstance().setUserInfo(userInfo);
        Q1CacheUtils.setMemoryData(memoryUserInfoKey, userInfo);
    }

    public void setUserInfoWithU8(UserInfo userInfo) {
        // 设置到本地
        Q1CacheUtils.setMemoryData(memoryUserInfoKey, userInfo);

        UserDataByU8.getInstance().setUserInfo(userInfo);
    }
    // 以上和设置值有关

    public boolean isIdCardLocked() {
        // True only when the ID card lock status equals CommConstants.FANG_HAO_STATUES.
        return this.getUserInfo().getIdCardLockedStatus() == CommConstants.FANG_HAO_STATUES;
    }

    // 是否不存在儿童
    public boolean hasNoneKid() {
        // Any non-zero value counts as true, not just 1.
        return this.getUserInfo().getNoneKid() != 0;
    }

    @Override
    public void onStart() {

    }
}
