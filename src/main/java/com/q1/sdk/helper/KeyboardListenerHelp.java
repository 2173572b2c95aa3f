/*
 * Detects the soft keyboard showing and hiding by watching the height of an activity window's
 * visible display frame on every global layout pass of its decor view. addListener installs one
 * layout listener. That listener compares each new height with a stored baseline and calls the
 * supplied callback when the height moves by more than BORDER pixels. removeListener takes that
 * listener off again. The baseline, the observer and the listener are instance state shared by
 * both methods, so removeListener only has effect after addListener has registered something on
 * the same instance.
 */
package com.q1.sdk.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.sdk.common.utils.log.Q1LogUtils;

public class KeyboardListenerHelp {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Smallest change in visible height, in pixels, that counts as the keyboard opening or
     * closing; smaller shifts are ignored.
     */
    private static final int BORDER = 200;
    /**
     * Holds only the most recently created listener, and that is the one removeListener takes off.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    private ViewTreeObserver mViewTreeObserver;
    private View mRootView;
    private static final String TAG = "KeyboardListener";
    /**
     * Baseline visible height. 0 means no layout pass has been measured yet, and after that it
     * changes only when an event fires. removeListener does not reset it, so adding a listener
     * again on the same instance compares against the old baseline.
     */
    private int mHeight;

    public void addListener(Activity activity, final OnSoftKeyboardChangeListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, listener}, this, changeQuickRedirect, false, 2814, new Class[]{Activity.class, OnSoftKeyboardChangeListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity == null) {
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, TAG + " activity is null");
            return;
        }
        final View rootView = activity.getWindow().getDecorView();
        mRootView = rootView;
        mViewTreeObserver = rootView.getViewTreeObserver();
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2816, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Rect r = new Rect();
                // Fills r with the part of the window not covered by system windows, so an open
                // keyboard shrinks its height.
                rootView.getWindowVisibleDisplayFrame(r);
                int cHeight = r.height();
                // The first pass only records the baseline and reports nothing.
                if (mHeight == 0) {
                    mHeight = cHeight;
                } else {
                    // Example: baseline 1920, new height 1100. The drop is 820, which is more than
                    // 200, so show fires and reports 820, which is the keyboard's own height.
                    if (mHeight - cHeight > BORDER) {
                        if (listener != null) {
                            listener.onKeyBoardShow();
                            listener.onKeyBoardHeight(mHeight - cHeight);
                        }
                        mHeight = cHeight;
                    } else if (mHeight - cHeight < -BORDER) {
                        if (listener != null) {
                            listener.onKeyBoardHide();
                        }
                        mHeight = cHeight;
                    }
                }
            }
        };
        mViewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    public void removeListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2815, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A ViewTreeObserver can stop being alive after registration, and calling remove on a dead
        // observer throws IllegalStateException. So a dead observer is replaced by the root view's
        // current one, and only a failure after that is logged.
        if (mViewTreeObserver != null && !mViewTreeObserver.isAlive() && mRootView != null) {
            mViewTreeObserver = mRootView.getViewTreeObserver();
        }
        // Both fields are null if addListener never ran or got a null activity, and that case ends
        // in the warning below.
        if (mViewTreeObserver != null && mViewTreeObserver.isAlive() && mGlobalLayoutListener != null) {
            mViewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener);
            Q1LogUtils.d(Q1Tag.Q1_LOGIN, TAG + " removeOnGlobalLayoutListener ");
        } else {
            Q1LogUtils.w(Q1Tag.Q1_LOGIN, TAG + " remove failed: mViewTreeObserver = " + mViewTreeObserver + "; mGlobalLayoutListener = " + mGlobalLayoutListener);
        }
    }

    /**
     * onKeyBoardShow is always followed by onKeyBoardHeight with the height drop, while hide
     * reports no height.
     */
    public interface OnSoftKeyboardChangeListener {
        public void onKeyBoardHeight(int keyboardHeight);
        public void onKeyBoardShow();
        public void onKeyBoardHide();
    }
}
