// Stand-in for the overseas SDK's business entry point (business.open.SDKOpenApi): the update dialog,
// whose button opens the given download url; a mandatory update cannot be put off.
package com.q1.sdk.business.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.q1.common.Q1ContextWrapper;

public class SDKOpenApi {
    public static void showUpdateApkDialog(final String url, final boolean isMandatoryUpdate) {
        final Activity activity = Q1ContextWrapper.getTopActivity();
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        activity.runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle("New version")
                    .setMessage(isMandatoryUpdate ? "Please update the game to continue." : "A new version of the game is available.")
                    .setCancelable(!isMandatoryUpdate)
                    .setPositiveButton("Update", (d, w) -> {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (RuntimeException e) {
                            android.util.Log.w("SDKOpenApi", "no app opens " + url, e);
                        }
                    });
            if (!isMandatoryUpdate) {
                builder.setNegativeButton("Later", null);
            }
            builder.show();
        });
    }
}
