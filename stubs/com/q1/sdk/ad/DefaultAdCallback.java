// Stand-in for the maker's union-ad library (ad.DefaultAdCallback): receives an ad position's load
// result and each show state; both do nothing unless overridden.
package com.q1.sdk.ad;

public class DefaultAdCallback {
    public void onLoadResult(AdStateInfo adStateInfo) {
    }

    public void onShowStateChange(AdStateInfo adStateInfo) {
    }
}
