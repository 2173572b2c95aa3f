package com.q1.sdk.pay.callback;

import com.q1.sdk.pay.entity.BalanceResponse;
import com.q1.sdk.pay.entity.CouponListEntity;

/**
 * Receives the discount the user picks in the coupon and balance dialogs. isUse is false (and the
 * result null) when the user took the pick back.
 */
public interface BalanceSelectListener {

    void onBalanceResult(boolean isUse, BalanceResponse.BalanceData result);

    void onCouponResult(boolean isUse, CouponListEntity result);

    /**
     * The user's coupons changed (e.g. a code was exchanged), so they should be fetched again.
     */
    void onDataChanged();
}
