// Stand-in for the overseas SDK ad module's OnSdkVersionReadListener: answers the attribution SDK version.
package com.q1.sdk.ad.server.callback;

public interface OnSdkVersionReadListener {
    void onSdkVersionRead(String sdkVersion);
}
