package com.q1.sdk.callback;

/**
 * Outcome of a request for one permission; exactly one method is called with its name.
 */
public interface PermissionCallback {

    void onPermissionGranted(String permission);

    void onPermissionDenied(String permission);

    void onPermissionDeniedPermanently(String permission);
}
