package com.q1.sdk.user.login;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.user.entity.LoginEntity;

/**
 * The visitor login and the storing of a login answer, under the name the login pages use; the
 * work is NoUiLoginUseCase's. A stored visitor login goes on to the login completion, as every
 * other way does.
 */
public class LoginUseCase2 implements IUseCase {

    public void requestLogin(final InnerCallback<LoginEntity> callback) {
        CacheFactory.obtainUseCase(NoUiLoginUseCase.class).requestLogin(new InnerCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity loginEntity, String msg) {
                callback.onSuccess(loginEntity, msg);
                CacheFactory.obtainUseCase(FastLoginUseCase.class).onLoginSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }

    /** A visitor login from the one-key page. */
    public void guestLogin(InnerCallback<LoginEntity> callback) {
        requestLogin(callback);
    }

    public void refreshUserInfo(LoginEntity loginEntity) {
        CacheFactory.obtainUseCase(NoUiLoginUseCase.class).refreshUserInfo(loginEntity);
    }
}
