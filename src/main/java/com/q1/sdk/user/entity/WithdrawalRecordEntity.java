package com.q1.sdk.user.entity;

/** One withdrawal from the red-packet wallet (amount in cents). */
public class WithdrawalRecordEntity {

    private String title;
    private int amount;
    private int status;
    private String createTime;
}
