/*
 * Caches nothing: each check asks LoginPolicyUseCase again, so the answer follows the policy as it
 * stands at that call.
 */
package com.q1.sdk.user.login;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.interf.IUseCase;

/**
 * Which login ways the server config switches on (login logic 1 phone, 2 account, 3 one-key).
 */
public class SecondLoginUseCase implements IUseCase {

    /**
     * Login logic one is the phone login, two the account login and three the one-key login.
     */
    public boolean isPhoneLoginEnabled() {
        return CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isLoginLogicOneEnabled();
    }

    public boolean isAccountLoginEnabled() {
        return CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isLoginLogicTwoEnabled();
    }

    public boolean isOneKeyLoginEnabled() {
        return CacheFactory.obtainUseCase(LoginPolicyUseCase.class).isLoginLogicThreeEnabled();
    }
}
