package com.q1.sdk.user.repository;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.base.AbsRepository;

/**
 * Session flags of the login and real-name flows: logged in, real-name check running, the
 * privacy agreement ticked, and whether the real-name tip was already shown in this session.
 */
public class AuthRepository extends AbsRepository {

    private volatile boolean loggedIn;
    private volatile boolean authInProgress;
    private volatile boolean privacyChecked;
    private volatile boolean authTipShown;

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        if (!loggedIn) {
            authTipShown = false;
        }
    }

    public void setLoginStatus(boolean loggedIn) {
        setLoggedIn(loggedIn);
    }

    public void setAuthInProgress(boolean authInProgress) {
        this.authInProgress = authInProgress;
    }

    /** Real name passed: status 1 or 3 of the logged-in user (2 is still being checked). */
    public boolean isAuthPassed() {
        int status = CacheFactory.obtainRepository(UserRepository2.class).getUserInfo().getReadNameStatus();
        return status == 1 || status == 3;
    }

    /** True if the tip was shown before in this session; the first call marks it shown. */
    public boolean isAuthTipShown() {
        boolean shown = authTipShown;
        authTipShown = true;
        return shown;
    }

    public boolean isPrivacyChecked() {
        return privacyChecked;
    }

    public void setPrivacyChecked(boolean privacyChecked) {
        this.privacyChecked = privacyChecked;
    }
}
