/*
 * An empty View in its own window, built from createHiddenParams, that acts as idle timer and
 * rotation listener for a FloatBallView. The ball calls onBallTouched on each touch, attach, reset
 * and restore. That cancels the pending tuckAway and, while this helper is attached, posts it
 * again IDLE_MS later. When tuckAway runs, it hides the ball only if the ball is still attached,
 * visible and not yet hidden. A configuration change posts restore() on the main thread. Without
 * attachToWindow, nothing is scheduled.
 */
package com.q1.sdk.user.ui.floatview.floatball;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.ui.floatview.FloatWindowParams;

/**
 * Looks after the float ball while it is shown: after {@link #IDLE_MS} ms without a touch it
 * tucks the ball away at its edge, and when the screen turns it brings the ball back onto the
 * screen. It lives in an empty, untouchable window of its own.
 */
public class FloatBallHelper extends View {
    /**
     * 3000 ms of no touch before the ball is tucked away.
     */
    static final long IDLE_MS = 3000L;

    private final FloatBallView ballView;
    /**
     * Main looper, so tuckAway and restore run on the UI thread that owns the ball's view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WindowManager.LayoutParams params;
    private boolean attached;

    private final Runnable tuckAway = new Runnable() {
        @Override
        public void run() {
            // The state is checked when the task runs, because the ball may have been detached,
            // hidden or made GONE during the wait. hide() itself also does nothing mid-gesture.
            if (attached && ballView.getVisibility() == VISIBLE && !ballView.isHidden()) {
                ballView.hide();
            }
        }
    };

    public FloatBallHelper(Activity activity, FloatBallView ballView) {
        super(activity);
        this.ballView = ballView;
        this.params = FloatWindowParams.createHiddenParams(activity);
        // Links the ball back to this helper, so its touch calls reach onBallTouched.
        ballView.setHelper(this);
    }

    void onBallTouched() {
        handler.removeCallbacks(tuckAway);
        // While detached, the timer is only cancelled, so a detached helper never tucks the ball
        // away.
        if (attached) {
            handler.postDelayed(tuckAway, IDLE_MS);
        }
    }

    public void attachToWindow(WindowManager windowManager) {
        if (attached) {
            return;
        }
        // If addView throws, the error is logged and attached stays false. No idle timer is then
        // scheduled, and detach returns early.
        try {
            windowManager.addView(this, params);
            attached = true;
        } catch (RuntimeException e) {
            Q1LogUtils.e(Q1Tag.Q1_USER_CENTER, "FloatBallHelper.attachToWindow " + e);
        }
        // Starts the first idle countdown once the window is added.
        onBallTouched();
    }

    public void detachFromWindow(WindowManager windowManager) {
        // Any pending tuck is cancelled even when this helper was never attached.
        handler.removeCallbacks(tuckAway);
        if (!attached) {
            return;
        }
        try {
            windowManager.removeViewImmediate(this);
        } catch (RuntimeException e) {
            Q1LogUtils.e(Q1Tag.Q1_USER_CENTER, "FloatBallHelper.detachFromWindow " + e);
        }
        // Cleared even if removal threw, so a later attach tries to add the view again.
        attached = false;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Posted rather than run at once, so restore runs after the current configuration dispatch
        // has finished.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ballView.restore();
            }
        });
    }
}
