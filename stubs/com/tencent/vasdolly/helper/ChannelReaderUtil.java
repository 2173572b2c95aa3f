// Stand-in for VasDolly's ChannelReaderUtil, which reads the channel written into the APK's signing
// block. The APKs built here carry no channel, so there is none to read.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
