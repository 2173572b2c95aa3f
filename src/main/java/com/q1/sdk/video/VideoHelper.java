package com.q1.sdk.video;

import android.util.Log;

/**
 * Where the SDK's video pages hook into the game: init runs once the privacy answer is known,
 * onBackPressed on the game's Back key. This build carries no video page, so there is nothing to
 * prepare or to close; both only log.
 */
public class VideoHelper {

    private static final String TAG = "Q1SDK_Video";

    public static void init() {
        Log.d(TAG, "init: no video page in this build");
    }

    public static void onBackPressed() {
        Log.d(TAG, "onBackPressed: no video page open");
    }
}
