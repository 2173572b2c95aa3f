package com.q1.sdk.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * An activity's default back as the device's: one above the task's root finishes through its own finish() (after
 * its transition), the root moves the task to the back. Robolectric's finishes any activity past its finish().
 */
@Implements(Activity.class)
public class DeviceActivity extends ShadowActivity {

    @Implementation
    @Override
    protected void onBackPressed() {
        if (isTaskRoot()) {
            moveTaskToBack(true);
        } else {
            realActivity.finishAfterTransition();
        }
    }
}
