// Stand-in for the TapTap SDK's TapTapUpdateCallback: hears that the update did not go ahead.
package com.taptap.sdk.update;

public interface TapTapUpdateCallback {
    void onCancel();
}
