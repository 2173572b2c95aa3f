/*
 * Chooses one PayRouter when built and sends every payment request to it, so that choice holds for
 * the dispatcher's whole lifetime.
 */
package com.q1.sdk.pay.ui.router;

import com.q1.sdk.entity.PayParams;
import com.q1.sdk.utils.Q1MetaUtils;

public class PayDispatcher {

    private PayRouter router;

    public PayDispatcher() {
        // 版署包支付前需二次确认，否则打开代金券支付页面
        boolean banShu = Q1MetaUtils.isBanShu();
        if(banShu){
            router = new ConfirmPayRouter();
        } else {
            router = new CouponPayRouter();
        }
    }

    public void dispatchPay(PayParams params){
        this.router.route(params);
    }

}
