package com.q1.sdk.common.webview;

import android.app.Activity;

/**
 * The web page X5SdkHelper opens once the X5 web core reported it loaded; it renders like
 * GamesWebActivity.
 */
public class X5WebActivity extends GamesWebActivity {

    public static void launch(Activity activity, String url, boolean closeable, int orientation) {
        startGames(activity, X5WebActivity.class, url, closeable, false, 0, orientation);
    }
}
