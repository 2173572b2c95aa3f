package com.q1.sdk.pay.contract.codepay;

/**
 * The QR code pay page's presenter.
 */
public interface PayContract {

    /**
     * @return the address of the QR code image for the pay url
     */
    String createCode(String url);

    /**
     * Looks up the order once more and hands its result to the game.
     */
    void pay(String orderNo);

    /**
     * Looks up the order's status for the page's poll.
     */
    void startCountdown(String orderNo);
}
