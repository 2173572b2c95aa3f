package com.q1.sdk.user.callback;

/**
 * Hears how a third-party login ended when it did not succeed: source is the platform's code,
 * e.g. -102 when the user cancelled.
 */
public interface LoginStatusCallback {

    default void onLoginFailed(int source) {
        onStatus(source);
    }

    default void onStatus(int source) {
    }
}
