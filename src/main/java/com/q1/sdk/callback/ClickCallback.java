package com.q1.sdk.callback;

/**
 * Told each time the player taps a recharge button inside the SDK's pages.
 */
public interface ClickCallback {

    void onClickRechargeCallback();
}
