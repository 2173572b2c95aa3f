// Stand-in for the overseas SDK ad module's OnAttributionChangedListener: answers the current attribution.
package com.q1.sdk.ad.server.callback;

import com.q1.sdk.ad.server.data.AdjustAttribution;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
