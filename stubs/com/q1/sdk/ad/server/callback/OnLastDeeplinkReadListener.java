// Stand-in for the overseas SDK ad module's OnLastDeeplinkReadListener: answers the deep link last processed.
package com.q1.sdk.ad.server.callback;

import android.net.Uri;

public interface OnLastDeeplinkReadListener {
    void onLastDeeplinkRead(Uri uri);
}
