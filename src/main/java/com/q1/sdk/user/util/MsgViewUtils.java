/*
 * Sizes a MsgView badge from a count, or sets it to a fixed square size in pixels. Both methods
 * first offer the call to the Robust PatchProxy, and a patch that supports the call replaces the
 * body. Both then edit the view's existing layout params in place, so the view must already sit in
 * a RelativeLayout.
 */
package com.q1.sdk.user.util;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.sdk.user.ui.weight.slidingtab.MsgView;

public class MsgViewUtils {

    /**
     * Robust patch hook read by each PatchProxy.proxy call; while no patch is installed here, the
     * methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sizes in dp are scaled by display density. At density 2.0, a count of 5 gives a 36×36 px
     * circle showing "5". A count of 42 gives a 36 px tall pill that wraps its text with 12 px
     * side padding. A count of 150 shows "99+".
     */
    public static void updateBadge(MsgView view, int num) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(num)}, null, changeQuickRedirect, true, 2776, new Class[]{MsgView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null) {
            return;
        }
        RelativeLayout.LayoutParams tipLvp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        view.setVisibility(View.VISIBLE);
        // Zero or negative counts show a text-less 5 dp dot with no stroke.
        if (num <= 0) {//圆点,设置默认宽高
            view.setStrokeWidth(0);
            view.setText("");
            tipLvp.width = (int) (5 * dm.density);
            tipLvp.height = (int) (5 * dm.density);
            view.setLayoutParams(tipLvp);
        } else {
            tipLvp.height = (int) (18 * dm.density);
            if (num > 0 && num < 10) {//圆
                tipLvp.width = (int) (18 * dm.density);
                view.setText(num + "");
            } else if (num > 9 && num < 100) {//拉伸
                tipLvp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                view.setText(num + "");
            } else {//99+
                tipLvp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                view.setText("99+");
            }
            view.setLayoutParams(tipLvp);
        }
    }

    /**
     * 设置角标大小（正方形）
     *
     * @param sizePx 单位：px
     */
    public static void setBadgeSize(MsgView view, int sizePx) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(sizePx)}, null, changeQuickRedirect, true, 2777, new Class[]{MsgView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null) {
            return;
        }
        RelativeLayout.LayoutParams lvp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lvp.width = sizePx;
        lvp.height = sizePx;
        view.setLayoutParams(lvp);
    }

}
