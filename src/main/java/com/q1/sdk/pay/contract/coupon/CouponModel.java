package com.q1.sdk.pay.contract.coupon;

import com.q1.sdk.common.ui.base.IBaseModel;

/**
 * The coupon dialog's model; the coupons come from PayRepository, so it has no requests.
 */
public interface CouponModel extends IBaseModel {
}
