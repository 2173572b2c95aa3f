// Stand-in for the TapTap SDK's moment callback: hears each moment event as a code and a message.
package com.taptap.sdk.moment;

public interface TapTapMomentCallback {
    void onCallback(int code, String msg);
}
