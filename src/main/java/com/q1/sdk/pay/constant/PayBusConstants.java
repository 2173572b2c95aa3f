package com.q1.sdk.pay.constant;

/**
 * LiveDataBus keys of the pay module.
 */
public class PayBusConstants {

    public static class Pay {
        /**
         * The order status found by the code-pay poll (Integer; 1 = paid).
         */
        public static final String refreshForCountTimer = "pay_refreshForCountTimer";
    }

    /**
     * Updates of the discount pay page.
     */
    public static class Event2 {
        /** Coupons were fetched (Boolean). */
        public static final String updateUseCouponSucView = "pay_updateUseCouponSucView";
        /** A usable balance was fetched (Boolean). */
        public static final String showBalanceRlView = "pay_showBalanceRlView";
        /** The best coupon, when coupons beat the balance (CouponListEntity). */
        public static final String updateBestCouponView = "pay_updateBestCouponView";
        /** The best balance, when the balance beats coupons (BalanceResponse.BalanceData). */
        public static final String updateBestBalanceView = "pay_updateBestBalanceView";
        /** Alipay's recommendation text (String). */
        public static final String showRecommendPay = "pay_showRecommendPay";
        /** Whether the coupon row is shown (Boolean). */
        public static final String showUseCoupon = "pay_showUseCoupon";
    }
}
