package com.q1.sdk.user.ui.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.q1.common.lib.glide.Glide;
import com.q1.common.lib.glide.request.target.SimpleTarget;
import com.q1.common.lib.glide.request.transition.Transition;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.DensityUtil;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.ui.floatview.floatball.FloatBall;
import com.q1.sdk.user.ui.floatview.floatball.FloatBallHelper;
import com.q1.sdk.user.ui.floatview.floatball.FloatBallView;
import com.q1.sdk.user.ui.floatview.floatball.StatusBarView;
import com.q1.sdk.user.ui.floatview.menu.FloatMenu;
import com.q1.sdk.user.ui.floatview.menu.FloatMenuItem;
import com.q1.sdk.user.ui.floatview.menu.FloatMenuListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Float ball manager
 */
public class FloatManager {

    /** Application activity. */
    private Activity activity;

    /** Float host. */
    private FloatHost host;

    /** True if floating window is laid out. */
    private boolean shown = false;

    /** Window manager. */
    private WindowManager windowManager;

    /** The Status bar view. */
    private StatusBarView statusBarView;

    /** Floating ball helper. */
    private FloatBallHelper ballHelper;

    /** Floating ball view. */
    public FloatBallView floatBall;

    /** Floating menu. */
    private FloatMenu floatMenu;

    /** Menu items. */
    private List<FloatMenuItem> menuItems = new ArrayList<>();

    /** Floating ball monitor click listening. */
    private FloatBallClickListener ballClickListener;

    /** The Screen width. */
    public int screenWidth;

    /** The Screen height. */
    public int screenHeight;

    /** The Ball x. */
    public int ballX;

    /** The Ball y. */
    public int ballY;

    /**
     * Instantiates a new Float manager.
     *
     * @param activity the activity
     */
    public FloatManager(Activity activity) {
        this(activity, null);
    }

    /**
     * Instantiates a new Float manager.
     *
     * @param activity the activity
     * @param onFloatMenuClickListener the on float menu click listener
     */
    public FloatManager(Activity activity, FloatMenuListener onFloatMenuClickListener) {
        this.activity = activity;
        // All floating windows are added through this activity's WindowManager.
        this.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        // The screen size fields are filled before any view is built, so they are set by the time
        // the views receive this manager.
        computeScreenSize();
        //Construct floating ball icon
        FloatBall ball = new FloatBall(DensityUtil.dip2px(this.activity, 50f), BitmapFactory.decodeResource(ResUtils.getResources(), CacheFactory.obtainUseCase(ConfigUseCase.class).getCompanyLogo(), null), FloatBall.Gravity.LEFT_BOTTOM);
        //Construct the floating ball view
        this.floatBall = new FloatBallView(this.activity, this, ball);
        //Construct a menu view
        this.floatMenu = new FloatMenu(this.activity, this, onFloatMenuClickListener);
        //Construct the status bar view
        this.statusBarView = new StatusBarView(this.activity, this);
        //Construct the floating ball helper
        this.ballHelper = new FloatBallHelper(this.activity, this.floatBall);
    }

    /**
     * Rebuild the menu.
     */
    private void rebuildMenu() {
        // Clears first so repeated updateMenu() calls do not duplicate items.
        floatMenu.clearItems();
        for (FloatMenuItem item : menuItems) {
            floatMenu.addItem(item);
        }
    }

    /**
     * Add menu item float manager.
     *
     * @param item the item
     * @return the float manager
     */
    public FloatManager addMenuItem(FloatMenuItem item) {
        // Only changes the list. The visible menu changes after updateMenu().
        menuItems.add(item);
        return this;
    }

    /**
     * Set menu items float manager.
     *
     * @param menuItems the menu items
     * @return the float manager
     */
    public FloatManager setMenuItems(List<FloatMenuItem> menuItems) {
        // Keeps the caller's list reference. getMenuCount and onBallTapped treat null as empty,
        // but updateMenu needs a non-null list.
        this.menuItems = menuItems;
        return this;
    }

    /**
     * Update menu.
     */
    public void updateMenu() {
        rebuildMenu();
    }

    /**
     * Move ball.
     *
     * @param x the x
     * @param y the y
     */
    public void moveBall(float x, float y) {
        floatBall.moveTo(x, y);
    }

    /**
     * Set ball icon.
     *
     * @param iconResId the icon res id
     */
    public void setBallIcon(int iconResId){
        if(floatBall == null){
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(ResUtils.getResources(), iconResId, null);
        floatBall.setBitmapIcon(bitmap);
    }

    /**
     * on screen orientation changed callback.
     *
     * @param newConfig the new config
     */
    public void onConfigChanged(Configuration newConfig) {
        // The size is recomputed before restoring the ball, so the ball is placed against the new
        // screen dimensions.
        computeScreenSize();
        restoreBall();
    }

    /**
     * Set host.
     *
     * @param host the host
     */
    public void setHost(FloatHost host) {
        this.host = host;
    }

    /**
     * Set ball icon.
     *
     * @param iconUrl the icon url
     */
    public void setBallIconUrl(String iconUrl) {
        if (floatBall == null) {
            return;
        }

        // The load is tied to the activity and the icon is set asynchronously. If loading fails,
        // onResourceReady is not called and the current icon stays.
        Glide.with(activity)
                .asBitmap()
                .load(iconUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        floatBall.setBitmapIcon(bitmap);
                    }
                });
    }

    /**
     * Gets menu count.
     *
     * @return the menu count
     */
    public int getMenuCount() {
        return menuItems != null ? menuItems.size() : 0;
    }

    /**
     * Gets ball size.
     *
     * @return the ball size
     */
    public int getBallSize() {
        return floatBall.getSize();
    }

    /**
     * Compute screen size.
     */
    public void computeScreenSize() {
        Point point = new Point();
        // getSize reports the app's display area, which can exclude system decoration such as the
        // navigation bar.
        windowManager.getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
        Log.i("GLQ", "computeScreenSize: mScreenWidth " + screenWidth);
        Log.i("GLQ", "computeScreenSize: mScreenHeight " + screenHeight);
    }

    /**
     * Gets status bar height.
     *
     * @return the status bar height
     */
    public int getStatusBarHeight() {
        return statusBarView.getStatusBarHeight();
    }

    /**
     * Reset ball.
     */
    public void resetBall() {
        this.floatBall.reset();
    }

    /**
     * Show float window.
     */
    public void show() {
        // Gives up only when no activity is set and no host accepts it. The host, if any, is told
        // through onNoActivity.
        if (null == activity && (host == null || !host.isContextAllowed(activity))) {
            if (null != host) {
                host.onNoActivity();
            }
            return;
        }
        Log.d("showFloatBall", "show " + activity);
        // show() is idempotent. The flag is set before the attach check, so it stays true even
        // when attaching is skipped, and only hide() clears it.
        if (shown) return;
        shown = true;
        floatBall.setVisibility(View.VISIBLE);
        // Only attach while the activity is alive and a window manager exists
        if (!activity.isFinishing() && windowManager != null) {
            statusBarView.attachToWindow(windowManager);
            floatBall.attachToWindow(windowManager);
            // The menu is detached on show, so the ball always starts with the menu closed.
            floatMenu.detachFromWindow(windowManager);
            ballHelper.attachToWindow(windowManager);
        } else {
            Q1LogUtils.e(Q1Tag.Q1_USER_CENTER, "FloatManager.show() mWindowManager = " + windowManager + "; isActivityFinishing = " + activity.isFinishing());
        }
    }

    /**
     * Hide float menu.
     */
    public void hideMenu() {
        floatMenu.close();
    }

    /**
     * Restorethe floating ball.
     */
    public void restoreBall() {
        floatBall.setVisibility(View.VISIBLE);
        floatBall.restore();
        // Restoring also closes the menu.
        floatMenu.detachFromWindow(windowManager);
    }

    /**
     * Display float menu.
     */
    public void onBallTapped() {
        // A tap opens the menu when there are items. The click listener fires only when the menu
        // is empty or null.
        if (menuItems != null && menuItems.size() > 0) {
            floatMenu.attachToWindow(windowManager);
        } else if (ballClickListener != null) {
            ballClickListener.onClick();
        }
    }

    /**
     * Dismiss.
     */
    public void hide() {
        // Does nothing unless show() ran. It detaches all four windows attached in show().
        if (!shown) return;
        shown = false;
        if (windowManager != null) {
            floatBall.detachFromWindow(windowManager);
            floatMenu.detachFromWindow(windowManager);
            statusBarView.detachFromWindow(windowManager);
            ballHelper.detachFromWindow(windowManager);
        } else {
            Q1LogUtils.e(Q1Tag.Q1_USER_CENTER, "FloatManager.hide() mWindowManager is null");
        }
    }

    /**
     * Hide float ball.
     */
    public void hideBall() {
        // No-op unless shown. showBall() has no such check.
        if (!shown) return;
        floatBall.setVisibility(View.GONE);
    }

    /**
     * Show float ball.
     */
    public void showBall() {
        floatBall.setVisibility(View.VISIBLE);
    }

    /**
     * Refresh window.
     */
    public void refreshWindow() {
        // Detaches before attaching so the helper window is not added twice.
        ballHelper.detachFromWindow(windowManager);
        ballHelper.attachToWindow(windowManager);
    }

    /**
     * The interface Float host.
     */
    public interface FloatHost {

        /**
         * Is context allowed boolean.
         *
         * @param context the context
         * @return the boolean
         */
        boolean isContextAllowed(Context context);

        /**
         * On activity changed.
         *
         * @param activity the activity
         */
        void onActivityChanged(Activity activity);

        /**
         * On no activity boolean.
         *
         * @return the boolean
         */
        boolean onNoActivity();
    }

    /**
     * The interface Float dismiss listener.
     */
    public interface FloatDismissListener{
        /**
         * On dismissed.
         */
        void onDismissed();
    }

    /**
     * The interface Float ball click listener.
     */
    public interface FloatBallClickListener {
        /**
         * On click.
         */
        void onClick();
    }

    /**
     * Set on float ball click listener.
     *
     * @param listener the listener
     */
    public void setOnFloatBallClickListener(FloatBallClickListener listener) {
        this.ballClickListener = listener;
    }
}
