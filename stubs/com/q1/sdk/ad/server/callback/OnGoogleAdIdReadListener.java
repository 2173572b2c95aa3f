// Stand-in for the overseas SDK ad module's OnGoogleAdIdReadListener: answers the Google advertising id.
package com.q1.sdk.ad.server.callback;

public interface OnGoogleAdIdReadListener {
    void onGoogleAdIdRead(String googleAdId);
}
