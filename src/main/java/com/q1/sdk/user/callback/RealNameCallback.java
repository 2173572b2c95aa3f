package com.q1.sdk.user.callback;

/**
 * Result of a real-name check. The use case and AuthCallback call onStart, onAuthSuccess,
 * onAuthFailed (the id card is locked) and onAuthError (the request failed); they hand on to the
 * names the real-name page implements.
 */
public interface RealNameCallback {

    default void onStart() {
        onAuthStart();
    }

    default void onAuthStart() {
    }

    default void onAuthSuccess() {
        onAuthComplete();
    }

    default void onAuthComplete() {
    }

    default void onAuthFailed() {
        onAccountLocked();
    }

    default void onAccountLocked() {
    }

    default void onAuthError(int code, String msg) {
        onAuthFailed(code, msg);
    }

    default void onAuthFailed(int code, String info) {
    }
}
