/*
 * The float ball's window: an ImageView whose LayoutParams are size pixels square, with size taken
 * from ball.index. setPosition clamps every move to the screen, copies the result into the
 * manager's ballX and ballY, and updates the window while attached. On the first attach,
 * placeAtGravity puts the ball at its FloatBall corner. A touch records its start and un-hides the
 * ball. A move past touchSlop drags it. Release snaps it to the nearer side and reports a tap only
 * when no drag happened. Each touch, attach, reset and restore calls touched(), which restarts
 * FloatBallHelper's idle timer; the helper later calls hide().
 */
package com.q1.sdk.user.ui.floatview.floatball;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.ui.floatview.FloatManager;
import com.q1.sdk.user.ui.floatview.FloatWindowParams;

/**
 * The float ball's own window: the icon, ball.index pixels square. It starts at the corner its
 * FloatBall names, can be dragged, and on release settles against the nearer side edge. A tap
 * goes to FloatManager.onBallTapped. hide() tucks it half behind its edge and dims it; restore()
 * brings it back. Its place is kept in the manager's ballX / ballY.
 */
public class FloatBallView extends ImageView {
    private final FloatManager manager;
    private final FloatBall ball;
    /**
     * Side length in pixels for the window and for every position calculation.
     */
    private final int size;
    private final int touchSlop;
    /**
     * x and y always hold the last clamped position; setPosition writes both.
     */
    private WindowManager.LayoutParams params;
    private WindowManager windowManager;
    /**
     * True only after addView succeeded; it gates updateViewLayout and detach.
     */
    private boolean attached;
    /**
     * Once true, a later attach keeps the previous place instead of going back to the corner.
     */
    private boolean placed;
    /**
     * Changes the x clamp in setPosition, so it must be set or cleared before setPosition is
     * called.
     */
    private boolean hidden;
    /**
     * Raw pointer coordinates at ACTION_DOWN; the drag offset is measured from them.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Window position at ACTION_DOWN; the new position is this plus the pointer offset.
     */
    private int downX;
    private int downY;
    /**
     * Set once a gesture passes touchSlop; it tells a drag from a tap at ACTION_UP.
     */
    private boolean moved;
    /**
     * True between down and up or cancel; hide() refuses to act while it is set.
     */
    private boolean touching;
    private FloatBallHelper helper;

    public FloatBallView(Activity activity, FloatManager manager, FloatBall ball) {
        super(activity);
        this.manager = manager;
        this.ball = ball;
        this.size = ball.index;
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        setScaleType(ScaleType.FIT_CENTER);
        // With no icon, the image stays empty until setBitmapIcon supplies one.
        if (ball.icon != null) {
            setImageBitmap(ball.icon);
        }
        params = FloatWindowParams.createDefaultParams(activity);
        params.width = size;
        params.height = size;
        // A ball that is not visible starts GONE, and the helper never tucks away a GONE ball.
        setVisibility(ball.visible ? VISIBLE : GONE);
    }

    void setHelper(FloatBallHelper helper) {
        this.helper = helper;
    }

    public int getSize() {
        return size;
    }

    public void setBitmapIcon(Bitmap bitmap) {
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
    }

    public void attachToWindow(WindowManager windowManager) {
        // The window manager is stored even when the view is already attached, so setPosition uses
        // the most recent one.
        this.windowManager = windowManager;
        if (attached) {
            return;
        }
        // Only the first attach places the ball; later attaches reuse the params kept from the
        // last move.
        if (!placed) {
            placeAtGravity();
        }
        try {
            windowManager.addView(this, params);
            attached = true;
        } catch (RuntimeException e) {
            Q1LogUtils.e(Q1Tag.Q1_USER_CENTER, "FloatBallView.attachToWindow " + e);
        }
        // The idle timer is restarted even if addView failed; the helper checks its own attached
        // flag.
        touched();
    }

    public void detachFromWindow(WindowManager windowManager) {
        if (!attached) {
            return;
        }
        try {
            windowManager.removeViewImmediate(this);
        } catch (RuntimeException e) {
            Q1LogUtils.e(Q1Tag.Q1_USER_CENTER, "FloatBallView.detachFromWindow " + e);
        }
        attached = false;
    }

    private void placeAtGravity() {
        // A null position falls back to LEFT_TOP. Horizontal gravity other than RIGHT, including
        // centre, puts the ball on the left margin. Example: screen 1080x1920, size 120, margin
        // 20: RIGHT gives x = 940, BOTTOM gives y = 1780, and CENTER_VERTICAL gives y = (1920 -
        // 120) / 2 = 900.
        int gravity = ball.position == null ? FloatBall.Gravity.LEFT_TOP.getGravity() : ball.position.getGravity();
        int horizontal = gravity & android.view.Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK;
        int x = horizontal == android.view.Gravity.RIGHT ? manager.screenWidth - size - ball.margin : ball.margin;
        int y;
        if (vertical == android.view.Gravity.BOTTOM) {
            y = manager.screenHeight - size - ball.margin;
        } else if (vertical == android.view.Gravity.CENTER_VERTICAL) {
            y = (manager.screenHeight - size) / 2;
        } else {
            y = ball.margin;
        }
        placed = true;
        setPosition(x, y);
    }

    private void setPosition(int x, int y) {
        // The x range depends on hidden. Normally it is 0 to screenWidth - size; when hidden it is
        // -size/2 to screenWidth - size/2. Example: width 1080, size 120 gives 0..960 or
        // -60..1020. For y, the inner max keeps the upper bound at 0 or more when the screen is
        // shorter than the ball.
        params.x = Math.max(hidden ? -size / 2 : 0, Math.min(x, manager.screenWidth - (hidden ? size / 2 : size)));
        params.y = Math.max(0, Math.min(y, Math.max(0, manager.screenHeight - size)));
        // The manager always sees the clamped position, not the requested one.
        manager.ballX = params.x;
        manager.ballY = params.y;
        if (attached && windowManager != null) {
            try {
                windowManager.updateViewLayout(this, params);
            } catch (RuntimeException e) {
                Q1LogUtils.e(Q1Tag.Q1_USER_CENTER, "FloatBallView.setPosition " + e);
            }
        }
    }

    /**
     * Moves the ball to the given share of the free width and height (0..1 each).
     */
    public void moveTo(float xRate, float yRate) {
        // Rates are clamped to 0..1 and applied to the free space. Example: xRate 0.5, width 1080,
        // size 120 gives round(0.5 * 960) = 480.
        float xr = Math.max(0f, Math.min(1f, xRate));
        float yr = Math.max(0f, Math.min(1f, yRate));
        placed = true;
        // hidden is cleared before setPosition, so the full-screen clamp applies and the ball is
        // not left half off the edge.
        hidden = false;
        setAlpha(1f);
        setPosition(Math.round(xr * (manager.screenWidth - size)), Math.round(yr * (manager.screenHeight - size)));
    }

    /**
     * Back to the corner the FloatBall names.
     */
    public void reset() {
        hidden = false;
        setAlpha(1f);
        // Ignores any dragged or tucked place and goes back to the configured corner.
        placeAtGravity();
        touched();
    }

    /**
     * Fully on screen again, against the nearer side edge.
     */
    public void restore() {
        hidden = false;
        setAlpha(1f);
        // The nearer edge is judged from the current x, with hidden already cleared, so a tucked
        // ball comes fully back on screen on the same side.
        snapToEdge();
        touched();
    }

    /**
     * Tucks the ball half behind the nearer side edge and dims it.
     */
    public void hide() {
        // A tuck that falls during a drag is dropped. The UP handler's touched() starts a fresh
        // countdown afterwards.
        if (touching) {
            return;
        }
        hidden = true;
        setAlpha(0.5f);
        // The side is chosen by the ball's centre. Example: x 500, size 120 gives centre 560; 560
        // is not below 540 on a 1080 screen, so the ball tucks right at x = 1080 - 60 = 1020.
        boolean left = params.x + size / 2 < manager.screenWidth / 2;
        setPosition(left ? -size / 2 : manager.screenWidth - size / 2, params.y);
    }

    public boolean isHidden() {
        return hidden;
    }

    private void snapToEdge() {
        // Same centre test as hide(). The ball keeps its y and lands at x 0 or screenWidth - size,
        // as long as hidden is false when this runs.
        boolean left = params.x + size / 2 < manager.screenWidth / 2;
        setPosition(left ? 0 : manager.screenWidth - size, params.y);
    }

    private void touched() {
        if (helper != null) {
            helper.onBallTouched();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Starting point for the drag, taken from the already clamped params.
                downX = params.x;
                downY = params.y;
                moved = false;
                touching = true;
                // Touching a tucked ball clears the dim and the flag but does not move it; the
                // snap at release brings it fully on screen.
                if (hidden) {
                    hidden = false;
                    setAlpha(1f);
                }
                touched();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Dragging starts only after either axis passes touchSlop. Because the offset is
                // measured from the down point, the ball does not jump when dragging begins.
                if (!moved && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    moved = true;
                }
                if (moved) {
                    // Offsets are truncated to int, and setPosition clamps the result.
                    setPosition(downX + (int) dx, downY + (int) dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                touching = false;
                // Both branches snap to the nearer edge. Only a touch that never passed the slop
                // also reports a tap, and that report comes after the snap.
                if (moved) {
                    snapToEdge();
                } else {
                    snapToEdge();
                    manager.onBallTapped();
                }
                touched();
                return true;
            // A cancelled gesture snaps like a release but never counts as a tap.
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                snapToEdge();
                touched();
                return true;
            // Other actions, such as a second pointer, go to ImageView's default handling.
            default:
                return super.onTouchEvent(event);
        }
    }
}
