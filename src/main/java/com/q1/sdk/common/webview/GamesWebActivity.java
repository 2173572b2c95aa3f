package com.q1.sdk.common.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

/**
 * A web page or H5 game in its own activity, on the system web view. Besides the bridge the page
 * gets WebAppInterface (events to and from the game); the navigation bar can be hidden or tinted.
 */
public class GamesWebActivity extends WebActivity {
    static final String EXTRA_GAMES = "gamesWeb";
    static final String EXTRA_NO_NAV_BAR = "noNavBar";
    static final String EXTRA_NAV_BAR_COLOR = "navBarColor";

    /**
     * @param closeable whether the page shows a close button
     * @param orientation 1 portrait, 2 landscape, otherwise the device's
     */
    public static void launch(Activity activity, String url, boolean closeable, int orientation) {
        launch(activity, url, closeable, false, 0, orientation);
    }

    public static void launch(Activity activity, String url, boolean closeable, boolean noNavBar, int navBarColor, int orientation) {
        startGames(activity, GamesWebActivity.class, url, closeable, noNavBar, navBarColor, orientation);
    }

    static void startGames(Activity activity, Class<? extends Activity> page, String url, boolean closeable,
                           boolean noNavBar, int navBarColor, int orientation) {
        if (activity == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, page);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_CLOSEABLE, closeable);
        intent.putExtra(EXTRA_ORIENTATION, orientation);
        intent.putExtra(EXTRA_GAMES, true);
        intent.putExtra(EXTRA_NO_NAV_BAR, noNavBar);
        intent.putExtra(EXTRA_NAV_BAR_COLOR, navBarColor);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getBooleanExtra(EXTRA_NO_NAV_BAR, false)) {
            getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else if (intent.getIntExtra(EXTRA_NAV_BAR_COLOR, 0) != 0) {
            getWindow().setNavigationBarColor(intent.getIntExtra(EXTRA_NAV_BAR_COLOR, Color.BLACK));
        }
        WebAppInterface.getInstance().attach(webView, bridgeClient, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        WebAppInterface.getInstance().detach(webView);
        super.onDestroy();
    }
}
