package com.q1.sdk.user.login;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.user.entity.LoginEntity;

/**
 * The visitor login and the storing of a login answer, under the name the login pages use; the
 * work is NoUiLoginUseCase's.
 */
public class LoginUseCase2 implements IUseCase {

    public void requestLogin(InnerCallback<LoginEntity> callback) {
        CacheFactory.obtainUseCase(NoUiLoginUseCase.class).requestLogin(callback);
    }

    /** A visitor login from the one-key page. */
    public void guestLogin(InnerCallback<LoginEntity> callback) {
        requestLogin(callback);
    }

    public void refreshUserInfo(LoginEntity loginEntity) {
        CacheFactory.obtainUseCase(NoUiLoginUseCase.class).refreshUserInfo(loginEntity);
    }
}
