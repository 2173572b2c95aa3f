package com.q1.sdk.user.entity;

/** A withdrawal amount the user may choose (amount in cents) and whether it can be chosen now. */
public class WithdrawTemplateEntity {

    private int amount;
    private boolean isValidity;

    public int getAmount() {
        return amount;
    }

    public boolean isIsValidity() {
        return isValidity;
    }
}
