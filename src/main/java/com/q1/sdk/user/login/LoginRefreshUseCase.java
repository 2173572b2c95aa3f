package com.q1.sdk.user.login;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.user.callback.LoginCallback2;

/** Refreshes the session with the stored tokens; the work is SessionUseCase's. */
public class LoginRefreshUseCase implements IUseCase {

    public void refreshSession(boolean fromGame, LoginCallback2 callback) {
        CacheFactory.obtainUseCase(SessionUseCase.class).refreshSession(fromGame, callback);
    }
}
