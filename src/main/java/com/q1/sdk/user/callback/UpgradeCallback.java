package com.q1.sdk.user.callback;

/**
 * Result of a password change or upgrade that is followed by a login with the new password.
 */
public interface UpgradeCallback {

    default void onLoginSuccess() {
    }

    default void onLoginFailed() {
    }

    /** The password request itself failed; msg is the backend's message. */
    default void onRequestFailed(String msg) {
    }
}
