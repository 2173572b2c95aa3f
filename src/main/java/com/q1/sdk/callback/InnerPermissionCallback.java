package com.q1.sdk.callback;

import java.util.List;

/**
 * Outcome of a request for several permissions, split into granted, denied and permanently
 * denied lists. Only the non-empty groups are reported.
 */
public interface InnerPermissionCallback {

    void onPermissionGranted(List<String> granted);

    void onPermissionDenied(List<String> denied);

    void onPermissionDeniedPermanently(List<String> deniedPermanently);
}
