package com.q1.sdk.user.ui.pwd.strategy;

/**
 * What happens to the login after the bind-phone offer: start() when the player closes the offer,
 * cancel() when the phone got bound (the offer is no longer needed), stop() when the flow is
 * dropped without going on.
 */
public interface UpgradeStrategy {
    void start();

    void stop();

    void cancel();
}
