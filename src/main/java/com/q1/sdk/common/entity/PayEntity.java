package com.q1.sdk.common.entity;

/**
 * A payment channel offered on the pay page, as the backend's settings list it: its type (0 WeChat,
 * 1 Alipay), whether it is the recommended one, and whether Alipay's official marketing tip is
 * asked for it.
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
