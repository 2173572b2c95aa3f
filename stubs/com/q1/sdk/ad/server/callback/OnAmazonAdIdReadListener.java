// Stand-in for the overseas SDK ad module's OnAmazonAdIdReadListener: answers the Amazon advertising id.
package com.q1.sdk.ad.server.callback;

public interface OnAmazonAdIdReadListener {
    void onAmazonAdIdRead(String amazonAdId);
}
