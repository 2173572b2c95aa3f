package com.q1.sdk.common.webview;

import android.app.Activity;

/**
 * An H5 page of the SDK (activities, float-ball pages, user-center links) in its own activity.
 */
public class H5WebViewActivity extends WebActivity {

    public static void launch(Activity activity, String url) {
        launch(activity, url, false, 0, "");
    }

    public static void launch(Activity activity, String url, String title) {
        launch(activity, url, false, 0, title);
    }

    /**
     * @param title unused by the page, which shows its own title
     */
    public static void launch(Activity activity, String url, boolean fullScreen, int orientation, String title) {
        start(activity, H5WebViewActivity.class, url, fullScreen, orientation, true);
    }
}
