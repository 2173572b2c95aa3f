// Stand-in for the overseas SDK ad module's AdjustLinkResolutionListener: answers SDKOpenAdApi.resolveLink with the resolved link.
package com.q1.sdk.ad.server.callback;

import android.net.Uri;

public interface AdjustLinkResolutionListener {
    void resolvedLinkCallback(Uri uri);
}
