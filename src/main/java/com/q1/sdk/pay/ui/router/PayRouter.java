package com.q1.sdk.pay.ui.router;

import com.q1.sdk.entity.PayParams;

/**
 * One way of starting a payment (pay page, or a confirmation first).
 */
public interface PayRouter {
    void route(PayParams params);
}
