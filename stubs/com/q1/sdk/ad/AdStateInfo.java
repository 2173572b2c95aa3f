// Stand-in for the maker's union-ad library (ad.AdStateInfo): one state change of an ad position -
// a load state or a show state, with a message.
package com.q1.sdk.ad;

public class AdStateInfo {
    public enum AdLoadState {
        ON_LOAD,
        ON_ERROR
    }

    public enum AdShowState {
        ON_SHOW,
        ON_ERROR,
        ON_EXPOSE,
        ON_REWARD,
        ON_CLICK,
        ON_COMPLAIN,
        ON_CLOSE
    }

    private final String adPosId;
    private final String msg;
    private final AdLoadState adLoadState;
    private final AdShowState adShowState;

    public AdStateInfo(String adPosId, String msg, AdLoadState adLoadState, AdShowState adShowState) {
        this.adPosId = adPosId;
        this.msg = msg;
        this.adLoadState = adLoadState;
        this.adShowState = adShowState;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String getMsg() {
        return msg;
    }

    public AdLoadState getAdLoadState() {
        return adLoadState;
    }

    public AdShowState getAdShowState() {
        return adShowState;
    }
}
