package com.q1.sdk.user.login;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.user.listener.IShanyanLoginListener;

/**
 * The one-key (operator number) login: pre-fetch the number once the privacy state is known,
 * open the one-key page when its pre-fetch has settled, and go on with the login flow once a
 * login succeeded.
 */
public class FastLoginUseCase implements IUseCase {

    public void init() {
        CacheFactory.obtainUseCase(OneKeyLoginUseCase.class).prefetchPhoneNumber();
    }

    public void fastLogin() {
        final OneKeyLoginUseCase oneKey = CacheFactory.obtainUseCase(OneKeyLoginUseCase.class);
        oneKey.checkShanyanEnable(new IShanyanLoginListener() {
            @Override
            public void onChecked() {
                oneKey.openLoginAuth2();
            }
        });
    }

    /** A login has been stored: the post-login steps (binding, password, real name) follow. */
    public void onLoginSuccess() {
        CacheFactory.obtainUseCase(LoginFlowUseCase.class).handleLoginComplete();
    }

    public void closeAuthPage() {
        CacheFactory.obtainUseCase(OneKeyLoginUseCase.class).finishAuthActivity2();
    }

    public void setLoading(boolean loading) {
        CacheFactory.obtainUseCase(OneKeyLoginUseCase.class).setLoadingVisible(loading);
    }
}
