/*
 * Builds the float ball's menu from FloatMenuItem entries and shows it as a separate window,
 * placed from FloatManager's ball position and screen width. clearItems and addItem rebuild the
 * entry views. attachToWindow measures the bar, picks the side and adds the window. close, an
 * entry tap and an outside touch all remove it through detachFromWindow. attachToWindow stores the
 * WindowManager so that close can detach later without being given one. The attached flag makes
 * repeated attach or detach calls return early.
 */
package com.q1.sdk.user.ui.floatview.menu;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.ui.floatview.FloatManager;
import com.q1.sdk.user.ui.floatview.FloatWindowParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The float ball's menu: a bar of entries in its own window, opened beside the ball on the side
 * with more room. A tap on an entry tells the listener and closes the menu; so does a touch
 * outside it.
 */
public class FloatMenu extends LinearLayout {
    private final FloatManager manager;
    private final FloatMenuListener listener;
    /**
     * Kept in step with the child views: entry i is child i, and clearItems empties both together.
     */
    private final List<FloatMenuItem> items = new ArrayList<>();
    private final WindowManager.LayoutParams params;
    /**
     * Remembered from the latest attachToWindow call. It stays null until then, so close does
     * nothing before the first attach.
     */
    private WindowManager windowManager;
    private boolean attached;

    public FloatMenu(Activity activity, FloatManager manager, FloatMenuListener listener) {
        super(activity);
        this.manager = manager;
        this.listener = listener;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xF2FFFFFF);
        bg.setCornerRadius(dp(24));
        setBackground(bg);
        setPadding(dp(8), dp(4), dp(8), dp(4));
        params = FloatWindowParams.createDefaultParams(activity);
        // With this flag the window receives ACTION_OUTSIDE for touches elsewhere on screen, which
        // onTouchEvent turns into close.
        params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
    }

    /**
     * Converts dp to pixels by the display density and truncates; for example 24 dp at density 2.0
     * gives 48 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void clearItems() {
        items.clear();
        removeAllViews();
    }

    public void addItem(final FloatMenuItem item) {
        // Taken before the add, so the first item gets 0 and the listener receives the entry's
        // place in the bar.
        final int position = items.size();
        items.add(item);
        LinearLayout entry = new LinearLayout(getContext());
        entry.setOrientation(VERTICAL);
        entry.setGravity(Gravity.CENTER);
        entry.setPadding(dp(6), 0, dp(6), 0);
        ImageView icon = new ImageView(getContext());
        if (item.icon != null) {
            icon.setImageBitmap(item.icon);
        }
        entry.addView(icon, new LayoutParams(dp(28), dp(28)));
        TextView title = new TextView(getContext());
        title.setText(item.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setTextColor(0xFF333333);
        entry.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        entry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is detached before the listener runs, so a listener that opens it again
                // finds it detached and can attach it anew.
                close();
                if (listener != null) {
                    listener.onItemClick(position, item);
                }
            }
        });
        addView(entry, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void attachToWindow(WindowManager windowManager) {
        // Stored even when already attached, so close always uses the most recent WindowManager.
        this.windowManager = windowManager;
        if (attached) {
            return;
        }
        // Measured before adding, because the window's position needs the bar's size: width at
        // most the screen width, height unbounded.
        measure(MeasureSpec.makeMeasureSpec(manager.screenWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int ball = manager.getBallSize();
        // The ball's centre picks the side. For example, with screen 1080 and ball 120 at x 400,
        // the centre 460 is under 540, so the menu opens to the right at x 400 + 120 = 520.
        boolean ballOnLeft = manager.ballX + ball / 2 < manager.screenWidth / 2;
        // On the right side the menu ends at the ball's left edge; for example ballX 900 and a
        // measured width of 300 give x 600, and the result is clamped to 0.
        params.x = ballOnLeft ? Math.max(0, manager.ballX) + ball : Math.max(0, manager.ballX - getMeasuredWidth());
        // Centres the bar vertically on the ball. For example, ballY 500, ball 120 and a menu 80
        // tall give 500 + 20 = 520. The result is clamped to 0 near the top.
        params.y = Math.max(0, manager.ballY + (ball - getMeasuredHeight()) / 2);
        try {
            windowManager.addView(this, params);
            attached = true;
        } catch (RuntimeException e) {
            Q1LogUtils.e(Q1Tag.Q1_USER_CENTER, "FloatMenu.attachToWindow " + e);
        }
    }

    public void detachFromWindow(WindowManager windowManager) {
        if (!attached) {
            return;
        }
        try {
            windowManager.removeViewImmediate(this);
        } catch (RuntimeException e) {
            Q1LogUtils.e(Q1Tag.Q1_USER_CENTER, "FloatMenu.detachFromWindow " + e);
        }
        // Cleared even when removal threw, so a later attach adds the window again.
        attached = false;
    }

    public void close() {
        if (windowManager != null) {
            detachFromWindow(windowManager);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Delivered because of FLAG_WATCH_OUTSIDE_TOUCH; the event is consumed after closing.
        if (event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            close();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
