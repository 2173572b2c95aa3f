package com.q1.sdk.user.login;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.callback.LoginStatusCallback;

import java.util.HashMap;

/**
 * Third-party logins as the login pages start them (WeChat, QQ, TapTap, DouYin); the work is
 * LoginUseCase's. Apple and PlayStation sign-in do not exist in this edition.
 */
public class ThirdLoginUseCase implements IUseCase {

    private LoginUseCase loginUseCase() {
        return CacheFactory.obtainUseCase(LoginUseCase.class);
    }

    public void loginWithWeChat() {
        loginUseCase().loginWithWeChat();
    }

    public void loginByWx() {
        loginWithWeChat();
    }

    public void loginWithQQ(LoginStatusCallback callback) {
        loginUseCase().loginWithQQ(callback);
    }

    public void loginByQq(LoginStatusCallback callback) {
        loginWithQQ(callback);
    }

    public void loginWithTap() {
        loginUseCase().loginWithTap();
    }

    public void loginByTap() {
        loginWithTap();
    }

    public void loginWithDouYinSdk() {
        loginUseCase().loginWithDouYinSdk();
    }

    public void loginByDouYin() {
        loginWithDouYinSdk();
    }

    /** Hands the game's parameters to the DouYin login. */
    public void loginWithParams(HashMap<String, Object> params) {
        loginUseCase().loginWithParams(params);
    }

    public void loginWithApple() {
        Q1LogUtils.w(Q1Tag.Q1_LOGIN, "Apple sign-in is not available in this edition");
    }

    public void loginWithPlayStation() {
        Q1LogUtils.w(Q1Tag.Q1_LOGIN, "PlayStation sign-in is not available in this edition");
    }
}
