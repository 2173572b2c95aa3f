package com.q1.sdk.user.ui.fragment;

import android.app.Activity;

/**
 * Opens and closes the user center over an activity. The user center is run by
 * FloatBallManager; this is the entry the float ball and the module receiver use.
 */
public class UserCenterManager {
    private static final UserCenterManager INSTANCE = new UserCenterManager();

    private UserCenterManager() {
    }

    public static UserCenterManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        FloatBallManager.getInstance().attach(activity);
    }

    public void close() {
        FloatBallManager.getInstance().dismiss();
    }
}
