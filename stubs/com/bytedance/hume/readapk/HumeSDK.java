// Stand-in for the Ocean Engine Hume SDK's HumeSDK, which reads the ad channel written into the APK.
// The APKs built here carry no channel, so there is none to read.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    private static final String VERSION = "stand-in";

    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return null;
    }

    public static String getVersion() {
        return VERSION;
    }
}
