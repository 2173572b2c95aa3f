package com.q1.sdk.pay.contract.coupon;

/**
 * The coupon dialog's presenter; it only builds the dialog's lists from the cached coupons.
 */
public interface CouponContract {
}
