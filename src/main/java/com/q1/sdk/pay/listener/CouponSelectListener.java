package com.q1.sdk.pay.listener;

import com.q1.sdk.common.entity.PayEntity;
import com.q1.sdk.pay.callback.BalanceSelectListener;

/**
 * The pay page's listener: the discounts of BalanceSelectListener plus the pay way.
 */
public interface CouponSelectListener extends BalanceSelectListener {

    /**
     * @param isLock true when the list picked the entry itself (its first entry), false on a tap
     */
    void onPayEntitySelected(boolean isLock, PayEntity entity);
}
