package com.q1.sdk.pop.strategy;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.PopBizUtils;
import com.q1.sdk.user.repository.UserRepository;

/**
 * The age-rating sign (适龄提示) of the anti-addiction rules: it is shown while nobody is logged
 * in (on the login screens) and hidden once a player has logged in.
 */
public class AgeStrategySign {

    /**
     * Shows the sign, e.g. after a logout brings the login screens back.
     */
    public void showAge() {
        PopBizUtils.showAge();
    }

    /**
     * Brings the sign in line with the login state whenever the game comes back to the front.
     */
    public void onResume() {
        if (CacheFactory.obtainRepository(UserRepository.class).isLoggedIn()) {
            PopBizUtils.hideAge();
        } else {
            PopBizUtils.showAge();
        }
    }
}
