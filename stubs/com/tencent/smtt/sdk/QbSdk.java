// Stand-in for the Tencent X5 (TBS) SDK's QbSdk. No X5 core can be loaded here, so pages keep to the
// system android.webkit.WebView: initX5Environment reports the core as initialised and the X5 view as
// not available (isX5 false), on the main thread.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {
    private static volatile boolean sDownloadWithoutWifi;

    private QbSdk() {
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void setDownloadWithoutWifi(boolean allow) {
        sDownloadWithoutWifi = allow;
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (context == null || callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }
}
