package com.q1.sdk.user.login;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.user.repository.AuthRepository;

/**
 * Whether a login is running. A finished login marks the session logged in; closing the
 * one-key page without a login ends the running attempt.
 */
public class LoginSessionUseCase implements IUseCase {

    private volatile boolean loggingIn;

    public void setLoggingIn(boolean loggingIn) {
        this.loggingIn = loggingIn;
    }

    public void onLoginFinished() {
        loggingIn = false;
        CacheFactory.obtainRepository(AuthRepository.class).setLoggedIn(true);
    }

    public void onAuthFinished() {
        loggingIn = false;
    }
}
