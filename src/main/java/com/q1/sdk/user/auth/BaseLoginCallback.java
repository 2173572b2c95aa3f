/*
 * Common success path for every login method: a subclass supplies the account name, channel id and
 * login type, and onSuccess hands the LoginEntity to handleLoginSuccess. That method silently ends
 * the previous session, clears the recommended account, stores the login type, refreshes user data
 * and reports the login, then saves the account in the account list; a failure only tracks a
 * failed login.
 */
package com.q1.sdk.user.auth;

import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.login.LoginUseCase2;
import com.q1.sdk.user.login.UserSessionUseCase;
import com.q1.sdk.user.util.LoginReporter;
import com.q1.sdk.user.repository.AccountRepository;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.repository.UserRepository2;

/**
 * 所有登录结果统一处理的地点
 */
public abstract class BaseLoginCallback implements InnerCallback {
    /**
     * 保存登录态
     */
    private void saveLoginState(LoginEntity data, boolean isRealNameTag) {
        //更新基本的用户数据
        CacheFactory.obtainUseCase(LoginUseCase2.class).refreshUserInfo(data);
        //上报登录成功
        LoginReporter.reportLoginSuccess(isRealNameTag, false);
    }

    /**
     * 缓存登录的用户信息，更新用户列表
     */
    private void cacheUserInfo() {
        //取出被刷新成功的数据
        UserInfo userInfo = CacheFactory.obtainRepository(UserRepository2.class).getUserInfo();
        //需要传登录的账号
        String account = getAccountName();
        // An empty account name falls back to the user name in the refreshed UserInfo, so the
        // account is still stored under a non-empty name when one is known.
        if (TextUtils.isEmpty(account)) {
            account = userInfo.getUserName();
        }
        //更新账号缓存
        CacheFactory.obtainRepository(AccountRepository.class)
                .saveAccount(account, getChannelId(), getLoginType(), userInfo);
    }

    /**
     * saveLoginState must precede cacheUserInfo, which reads the user info that the refresh has
     * just written; the real-name tag is always false on this path.
     */
    public void handleLoginSuccess(LoginEntity response, String msg) {
        //间接退出登陆
        Q1LogUtils.i(getLogTag(), "BaseLoginCallback.onSuccess");
        // The old session ends first so the data saved below belongs only to the new login.
        CacheFactory.obtainUseCase(UserSessionUseCase.class).logoutSilently();
        //清空推荐账户
        CacheFactory.obtainRepository(AccountRepository.class).saveAccountRecommend("", "");
        //登陆类型
        CacheFactory.obtainRepository(UserRepository.class).saveLoginType(getLoginType());
        //保存登录态
        saveLoginState(response, false);
        //缓存账户
        cacheUserInfo();
    }

    /**
     * 用户登录的账号
     */
    public abstract String getAccountName();

    @Override
    public void onFailure(int code, String msg) {
        LoginReporter.trackLoginFailed();
    }

    public abstract String getChannelId();

    public abstract int getLoginType();

    public Q1Tag getLogTag() {
        return Q1Object.Q1LoginObject.getTag();
    }

    @Override
    public void onSuccess(Object userInfo, String msg) {
        handleLoginSuccess((LoginEntity) userInfo, msg);
    }

}
