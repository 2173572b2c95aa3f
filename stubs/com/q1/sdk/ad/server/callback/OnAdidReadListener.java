// Stand-in for the overseas SDK ad module's OnAdidReadListener: answers the attribution device id (adid).
package com.q1.sdk.ad.server.callback;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
