// Stand-in for the overseas SDK's share service (SDKOpenShareApi, Facebook and Messenger). Keeps
// what it is given and answers through the registered ShareCallback: shared when there is something
// to share, failed otherwise.
package com.q1.sdk.open;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.q1.sdk.share.server.callback.ShareCallback;

import java.io.File;

public class SDKOpenShareApi {
    private static ShareCallback sCallback;
    private static String sLastShared;

    public static void setShareCallback(ShareCallback callback) {
        sCallback = callback;
    }

    public static void facebookShareUrL(String url, String quote) {
        share(TextUtils.isEmpty(url) ? null : "facebook link " + url + (TextUtils.isEmpty(quote) ? "" : " \"" + quote + "\""), "no link to share");
    }

    public static void facebookShareImage(Bitmap bitmap) {
        share(bitmap == null ? null : "facebook image " + bitmap.getWidth() + "x" + bitmap.getHeight(), "no image to share");
    }

    public static void facebookShareImage(String imagePath) {
        share(imagePath != null && new File(imagePath).isFile() ? "facebook image " + imagePath : null, "no image file at " + imagePath);
    }

    public static void messengerShareUrL(String url) {
        share(TextUtils.isEmpty(url) ? null : "messenger link " + url, "no link to share");
    }

    private static void share(final String what, final String whyNot) {
        if (what != null) {
            sLastShared = what;
            android.util.Log.i("SDKOpenShareApi", "shared " + sLastShared);
        }
        final ShareCallback callback = sCallback;
        if (callback == null) {
            return;
        }
        Store.post(() -> {
            if (what != null) {
                callback.onSuccess();
            } else {
                callback.onFailed(whyNot);
            }
        });
    }
}
