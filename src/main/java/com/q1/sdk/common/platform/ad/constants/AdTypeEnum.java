package com.q1.sdk.common.platform.ad.constants;

/**
 * The ad-attribution networks the SDK reports to, with the type number sent in reports.
 */
public enum AdTypeEnum {
    Q1_AD_TYPE_TOUTIAO(1),
    Q1_AD_TYPE_GDT(2),
    Q1_AD_TYPE_KUAISHOU(3),
    Q1_AD_TYPE_BAIDU(4),
    Q1_AD_TYPE_UC(5),
    Q1_AD_TYPE_DOUYIN(6);

    private final int adType;

    AdTypeEnum(int adType) {
        this.adType = adType;
    }

    public int getAdType() {
        return adType;
    }
}
