package com.q1.sdk.common.webview;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

/**
 * Opens an H5 page as a closeable layer over the game's screen instead of a new activity.
 */
public class H5FragmentHelper {

    private H5FragmentHelper() {
    }

    public static H5FragmentHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * @param title unused: the page shows its own title
     */
    public void openH5Fragment(Activity activity, String url, boolean fullScreen, String title) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(url)) {
            return;
        }
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        GamesWebFragment fragment = new GamesWebFragment();
        Bundle args = new Bundle();
        args.putString(GamesWebFragment.ARG_URL, url);
        args.putBoolean(GamesWebFragment.ARG_CLOSEABLE, true);
        args.putBoolean(GamesWebFragment.ARG_LAYER, true);
        fragment.setArguments(args);
        activity.getFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .commitAllowingStateLoss();
    }

    private static final class Holder {
        private static final H5FragmentHelper INSTANCE = new H5FragmentHelper();
    }
}
