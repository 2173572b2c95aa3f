package com.q1.sdk.user.entity;

/** One entry of the red-packet wallet history (amount in cents). */
public class WalletRecordEntity {

    private String title;
    private int amount;
    private String createTime;
}
