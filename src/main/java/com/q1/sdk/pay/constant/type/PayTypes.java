package com.q1.sdk.pay.constant.type;

/**
 * The discount kinds of an order.
 */
public class PayTypes {

    /**
     * The discount an order is made with; code is the value the order request sends.
     */
    public enum PayType {
        NONE(0),
        COUPON_PAY(1),
        BALANCE_PAY(2);

        public final int code;

        PayType(int code) {
            this.code = code;
        }
    }

    /**
     * Which discount saves more on the current order.
     */
    public enum BalanceMode {
        NONE,
        COUPON_BEST,
        BALANCE_BEST
    }
}
