package com.q1.sdk.user.ui.visitor;

/**
 * Where a visitor-upgrade, real-name or password page was opened from, so it knows where to go
 * when it is done.
 */
public enum PageFrom {
    /** The SDK's own login flow. */
    PAGE_FROM_SDK,
    /** A call from the game. */
    PAGE_FROM_GAME,
    /** The user center. */
    PAGE_FROM_USER_CENTER,
    /** The captcha step of retrieving a password. */
    RETRIEVE_FROM_CAPTCHA
}
