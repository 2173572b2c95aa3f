// Stand-in for the overseas SDK ad module's OnIsEnabledListener: answers whether attribution tracking is enabled.
package com.q1.sdk.ad.server.callback;

public interface OnIsEnabledListener {
    void onIsEnabledRead(boolean isEnabled);
}
