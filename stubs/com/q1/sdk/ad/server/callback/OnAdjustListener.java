// Stand-in for the overseas SDK ad module's OnAdjustListener: the attribution events the game registers for in AdjustConfigData.
package com.q1.sdk.ad.server.callback;

import android.net.Uri;

import com.q1.sdk.ad.server.data.AdjustAttribution;
import com.q1.sdk.ad.server.data.AdjustEventFailure;
import com.q1.sdk.ad.server.data.AdjustEventSuccess;
import com.q1.sdk.ad.server.data.AdjustSessionFailure;
import com.q1.sdk.ad.server.data.AdjustSessionSuccess;

public interface OnAdjustListener {
    void onAttributionChanged(AdjustAttribution attribution);

    void onFinishedEventTrackingSucceeded(AdjustEventSuccess success);

    void onFinishedEventTrackingFailed(AdjustEventFailure failure);

    void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess success);

    void onFinishedSessionTrackingFailed(AdjustSessionFailure failure);

    void getDeeplinkData(Uri uri);

    /** @return true to let the SDK open the deferred deep link itself */
    boolean launchReceivedDeeplink(Uri uri);
}
