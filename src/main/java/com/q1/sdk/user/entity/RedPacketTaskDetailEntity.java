package com.q1.sdk.user.entity;

/** One task reward of the red-packet activity: amount in cents, status 1 = can be received, type 1 = goods sent to an address, mode 1 = goes to the wallet. */
public class RedPacketTaskDetailEntity {

    private int recordId;
    private int typeId;
    private int type;
    private int mode;
    private int status;
    private int amount;

    public int getRecordId() {
        return recordId;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getType() {
        return type;
    }

    public int getMode() {
        return mode;
    }

    public int getStatus() {
        return status;
    }

    public int getAmount() {
        return amount;
    }
}
