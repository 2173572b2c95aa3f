// Stand-in for the Kuaishou attribution SDK's TurboHelper, which reads the ad channel written into the
// APK. The APKs built here carry no channel, so there is none to read.
package com.kwai.monitor.payload;

import android.content.Context;

public class TurboHelper {

    private TurboHelper() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
