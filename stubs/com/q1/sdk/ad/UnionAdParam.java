// Stand-in for the maker's union-ad library (ad.UnionAdParam): which ad to load or show - its type,
// its position id and extra info.
package com.q1.sdk.ad;

public class UnionAdParam {
    public enum AdType {
        SplashAD,
        RewardVideoAD,
        UnifiedInterstitiallFullScreenAD,
        UnifiedInterstitiallAD,
        BannerAD,
        NativeExpressAD,
        InteractiveAD
    }

    private final AdType adType;
    private final String adPosId;
    private String extraInfo;

    public UnionAdParam(AdType adType, String adPosId) {
        this.adType = adType;
        this.adPosId = adPosId;
    }

    public AdType getAdType() {
        return adType;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
