// Stand-in for the Douyin game SDK's DoulinkSDK: shows the anchor-link authorization alert as a plain
// dialog ("同意" agree / "拒绝" refuse) and hands the choice and the extra info on to the callback;
// keeps the result the game reports back.
package com.bytedance.ttgame.tob.doulink;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class DoulinkSDK {
    private static final String TAG = "DoulinkSDKStandIn";
    private static Boolean sLastResult;

    private DoulinkSDK() {
    }

    public interface OAuthCallback {
        void onResult(boolean isSelected, String extraResult);
    }

    public static boolean showOAuthAlert(Context context, final String extraInfo, final OAuthCallback callback) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing() || callback == null) {
            return false;
        }
        new AlertDialog.Builder(context)
                .setMessage(extraInfo)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> callback.onResult(true, extraInfo))
                .setNegativeButton("拒绝", (dialog, which) -> callback.onResult(false, extraInfo))
                .show();
        return true;
    }

    public static void handleOAuthResult(Context context, boolean isAgree) {
        sLastResult = isAgree;
        Log.i(TAG, "OAuth result " + isAgree);
    }
}
