// Stand-in for the TapTap SDK's TapTapReview: opens the game's review page in TapTap (here a VIEW intent
// for the page of the client id TapTapSdk was started with); before init it does nothing.
package com.taptap.sdk.review;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.taptap.sdk.core.TapTapSdk;

public class TapTapReview {
    private TapTapReview() {
    }

    public static void openReview() {
        Context context = TapTapSdk.context();
        if (context == null) {
            Log.w("TapTapReview", "openReview: TapTapSdk is not initialised");
            return;
        }
        Uri page = Uri.parse("https://www.taptap.cn/app/review").buildUpon()
                .appendQueryParameter("client_id", TapTapSdk.getOptions().getClientId()).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
