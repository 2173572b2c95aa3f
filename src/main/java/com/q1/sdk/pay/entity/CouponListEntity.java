package com.q1.sdk.pay.entity;

/**
 * One coupon of the user. Amounts are in hundredths (fen): a deductionAmount of 500 takes 5.00
 * off the order. usable is 1 when the coupon can be used on the order it was queried for.
 */
public class CouponListEntity {
    private long couponID;
    private String couponName;
    private int deductionAmount;
    private String endTime;
    private int usable;

    public long getCouponID() {
        return couponID;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getDeductionAmount() {
        return deductionAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isUsable() {
        return usable == 1;
    }
}
