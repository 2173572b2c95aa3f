package com.q1.sdk.user.repository;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.user.login.LoginPolicyUseCase;

/**
 * State of the quick ways to log in: the guest quick login (login logic 3) and the one-key
 * (operator number) login, whose pre-fetch status is 0 not started, 1 running, 2 done and -1
 * failed.
 */
public class AutoLoginRepository extends AbsRepository {

    private volatile int supportStatus;
    private volatile boolean oneKeyAvailable;

    /** Quick login (login logic 3) is switched on in the server config. */
    public boolean isAutoLoginEnabled() {
        return CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isLoginLogicThreeEnabled();
    }

    public boolean canAutoLogin() {
        return isAutoLoginEnabled();
    }

    /** This device has logged in before, so a quick login can reuse its identity. */
    public boolean isBeenGuest() {
        return CacheFactory.obtainRepository(UserRepository.class).getLoginTimes() > 0;
    }

    public int getSupportStatus() {
        return supportStatus;
    }

    public void setSupportStatus(int supportStatus) {
        this.supportStatus = supportStatus;
    }

    public void setOneKeyAvailable(boolean oneKeyAvailable) {
        this.oneKeyAvailable = oneKeyAvailable;
    }

    /** The operator number was fetched (or the one-key page opened), so one-key login can be offered. */
    public boolean isOneKeyLoginAvailable() {
        return oneKeyAvailable;
    }

    /** The login in progress is the one-key login. */
    public boolean isOneKeyLogin() {
        return oneKeyAvailable && supportStatus == 2;
    }
}
