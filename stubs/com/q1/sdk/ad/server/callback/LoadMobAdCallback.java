// Stand-in for the overseas SDK ad module's LoadMobAdCallback: answers SDKOpenAdApi.loadAdmob (rewarded ad loaded or not).
package com.q1.sdk.ad.server.callback;

import com.q1.sdk.ad.server.data.LoadAdError;

public interface LoadMobAdCallback {
    void onAdLoaded(String adUnitId);

    void onAdFailedToLoad(String adUnitId, LoadAdError adError);
}
