package com.q1.sdk.pay.usecase.api;

import com.q1.sdk.entity.PayParams;

/**
 * Entry of the pay module: starts paying the game's order.
 */
public interface FreeManagerApi {
    void startPay(PayParams payParams);
}
