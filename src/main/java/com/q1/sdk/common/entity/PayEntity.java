package com.q1.sdk.common.entity;

/**
 * A payment channel offered on the pay page: its type (0 Alipay, 1 WeChat), whether it is the
 * recommended one, and whether the official-channel tip is shown for it.
 */
public class PayEntity {
    private int type;
    private int isRecommended;
    private int useOfficialTips;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsRecommended() {
        return isRecommended;
    }

    public void setIsRecommended(int isRecommended) {
        this.isRecommended = isRecommended;
    }

    public int getUseOfficialTips() {
        return useOfficialTips;
    }
}
