/*
 * Holds no state: each call fetches the FloatBallManager from CacheFactory again and forwards one
 * action to it.
 */
package com.q1.sdk.user.login;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.interf.IUseCase;

/** Shows and hides the user-center float ball; the ball itself is FloatBallManager's. */
public class FloatBallUseCase implements IUseCase {

    public void showFloatBall() {
        CacheFactory.obtainUseCase(FloatBallManager.class).showBall();
    }

    /**
     * Hiding goes to the manager's dismissBall, not to a method named hideBall.
     */
    public void hideFloatBall() {
        CacheFactory.obtainUseCase(FloatBallManager.class).dismissBall();
    }

    /**
     * Gone and visible are a separate pair from show and dismiss, each forwarded unchanged.
     */
    public void setBallGone() {
        CacheFactory.obtainUseCase(FloatBallManager.class).setBallGone();
    }

    public void setBallVisible() {
        CacheFactory.obtainUseCase(FloatBallManager.class).setBallVisible();
    }
}
