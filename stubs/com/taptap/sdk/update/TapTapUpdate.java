// Stand-in for the TapTap SDK's TapTapUpdate: asks TapTap for a newer version of the game. TapTap on this
// host knows no version newer than the installed one, so there is nothing to update and the callback hears
// onCancel on the main thread (also before init, when TapTap cannot be asked).
package com.taptap.sdk.update;

import android.content.Context;

import com.taptap.sdk.core.TapTapSdk;

public class TapTapUpdate {
    private TapTapUpdate() {
    }

    public static void updateGame(Context context, TapTapUpdateCallback callback) {
        TapTapSdk.post(() -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
    }
}
