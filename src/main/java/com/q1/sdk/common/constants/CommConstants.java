package com.q1.sdk.common.constants;

import android.Manifest;

/**
 * Shared constants: user-center link schemes, the report code of collected UI actions, a
 * permission group and the id-card lock status.
 */
public final class CommConstants {

    private CommConstants() {
    }

    /** Permissions needed to save a picture to shared storage (API 28 and below). */
    public static final String[] PERMISSIONS_ARR_SDCARD = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // User-center links are "<scheme>:<target>". A scheme that begins another is tested first by
    // UrlRouter, so "webfull:" and "webexternal:" go before "web:".
    /** Opens the target in a full-screen H5 activity. */
    public static final String URL_WEB_FULL_TYPE = "webfull:";
    /** Hands the target to another app (browser). */
    public static final String URL_WEB_EXTERNAL_TYPE = "webexternal:";
    /** Opens the target in the user center's web page. */
    public static final String URL_WEB_TYPE = "web:";
    /** Starts another app with the whole link. */
    public static final String URL_APP_TYPE = "app:";
    /** Jumps to a numbered SDK page. */
    public static final String URL_SDK_TYPE = "sdk:";

    /** Report code under which the collected UI actions are uploaded. */
    public static final String USER_ACTION_CODE = "sdkUserAction";

    /** Id-card lock status of an account banned by id card. */
    public static final int FANG_HAO_STATUES = 1;
}
