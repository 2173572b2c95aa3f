// Stand-in for the overseas SDK ad module's MobAdCallback: the states of a shown rewarded ad; every method does nothing unless overridden.
package com.q1.sdk.ad.server.callback;

import com.q1.sdk.ad.server.data.AdError;

public class MobAdCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onUserEarnedReward(String type, String amount) {
    }
}
