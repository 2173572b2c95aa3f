/*
 * Shows an image from a url or file path in an ImageView through ImageLoaderManager.
 */
package com.q1.sdk.common.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.q1.common.image.ImageLoaderManager;

/**
 * Loads a picture (url or file path) into an ImageView.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static void getBitmap(Activity activity, String path, ImageView view) {
        // The activity is only null-checked and is not passed on; the loader gets only the view
        // and the path.
        if (activity == null || view == null || TextUtils.isEmpty(path)) {
            return;
        }
        ImageLoaderManager.getInstance().displayImageForView(view, path);
    }
}
