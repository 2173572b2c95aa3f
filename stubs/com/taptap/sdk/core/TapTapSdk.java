// Stand-in for the TapTap SDK's TapTapSdk: keeps the options it is started with, for the stand-in
// TapTap login.
package com.taptap.sdk.core;

import android.content.Context;

public class TapTapSdk {
    private static volatile TapTapSdkOptions sOptions;

    private TapTapSdk() {
    }

    public static void init(Context context, TapTapSdkOptions options) {
        if (context == null || options == null) {
            throw new IllegalArgumentException("context and options are required");
        }
        sOptions = options;
    }

    public static TapTapSdkOptions getOptions() {
        return sOptions;
    }
}
