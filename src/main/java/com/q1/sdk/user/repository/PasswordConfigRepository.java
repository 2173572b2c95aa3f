package com.q1.sdk.user.repository;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.base.AbsRepository;

/**
 * Password settings of the user center: whether the password pages are enabled (while the user
 * center is open) and whether the user is new, which picks the password-upgrade strategy.
 */
public class PasswordConfigRepository extends AbsRepository {

    private volatile boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isNewUser() {
        return CacheFactory.obtainRepository(UserRepository2.class).getUserInfo().isNewUser();
    }
}
