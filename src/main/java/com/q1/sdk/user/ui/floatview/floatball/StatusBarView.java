/*
 * Reports the status bar height to the float ball code, measuring it from this view's own window
 * whenever it can. The attached flag is shared by all three methods. attachToWindow sets it only
 * after the window is added, and getStatusBarHeight uses the measured frame only while it is set.
 * Otherwise, or when the measured top is 0, the height comes from the activity's full-screen flag
 * and then the platform dimension. The same flag makes repeated attach or detach calls return
 * early.
 */
package com.q1.sdk.user.ui.floatview.floatball;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.ui.floatview.FloatManager;
import com.q1.sdk.user.ui.floatview.FloatWindowParams;

/**
 * An empty window that tells the float ball how tall the status bar is: the top of the window's
 * visible frame while it is attached, otherwise the system's status_bar_height (0 when the
 * activity is full screen).
 */
public class StatusBarView extends View {
    private final Activity activity;
    private final FloatManager manager;
    private final WindowManager.LayoutParams params;
    /**
     * Set only after addView succeeds. It is cleared after every detach attempt, even one whose
     * removal threw.
     */
    private boolean attached;

    public StatusBarView(Activity activity, FloatManager manager) {
        super(activity);
        this.activity = activity;
        this.manager = manager;
        this.params = FloatWindowParams.createHiddenParams(activity);
    }

    public int getStatusBarHeight() {
        Rect frame = new Rect();
        if (attached) {
            getWindowVisibleDisplayFrame(frame);
            // A top of 0 gives no usable height, so the lookup falls through to the flag and
            // dimension checks below.
            if (frame.top > 0) {
                return frame.top;
            }
        }
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            return 0;
        }
        // getIdentifier returns 0 when the dimension is not found, so the result is then 0 instead
        // of a resource exception.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public void attachToWindow(WindowManager windowManager) {
        if (attached) {
            return;
        }
        try {
            windowManager.addView(this, params);
            // Left false when addView throws, so a later call tries to add the view again.
            attached = true;
        } catch (RuntimeException e) {
            Q1LogUtils.e(Q1Tag.Q1_USER_CENTER, "StatusBarView.attachToWindow " + e);
        }
    }

    public void detachFromWindow(WindowManager windowManager) {
        if (!attached) {
            return;
        }
        try {
            windowManager.removeViewImmediate(this);
        } catch (RuntimeException e) {
            Q1LogUtils.e(Q1Tag.Q1_USER_CENTER, "StatusBarView.detachFromWindow " + e);
        }
        // Cleared even when removal threw, so the next attachToWindow adds the view again instead
        // of returning early.
        attached = false;
    }
}
