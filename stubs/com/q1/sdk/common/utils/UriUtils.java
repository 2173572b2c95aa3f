// Stand-in for the overseas SDK's UriUtils: text to android.net.Uri (null for empty text).
package com.q1.sdk.common.utils;

import android.net.Uri;
import android.text.TextUtils;

public class UriUtils {
    public static Uri string2Uri(String uri) {
        return TextUtils.isEmpty(uri) ? null : Uri.parse(uri.trim());
    }
}
