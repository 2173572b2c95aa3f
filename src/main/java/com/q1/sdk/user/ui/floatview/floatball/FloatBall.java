package com.q1.sdk.user.ui.floatview.floatball;

import android.graphics.Bitmap;

import com.q1.meituan.robust.ChangeQuickRedirect;

/**
 * 悬浮球配置项
 */
public class FloatBall {

    public static ChangeQuickRedirect changeQuickRedirect;
    //图标
    public Bitmap icon;
    //摆放方位
    public Gravity position;
    //方位边距
    public int margin;
    //索引
    public int index;
    //是否显示
    public boolean visible = true;

    /**
     * 圆点(默认左上，边距为0)
     *
     * @param index 索引
     * @param icon  圆点图标
     */
    public FloatBall(int index, Bitmap icon) {
        // Chains to the four-argument constructor, so visible keeps its field default of true and
        // the ball starts at the left-top corner.
        this(index, icon, Gravity.LEFT_TOP, 0);
    }

    /**
     * 圆点(默认边距为0)
     *
     * @param index    索引
     * @param icon     圆点图标
     * @param position 摆放方位
     */
    public FloatBall(int index, Bitmap icon, Gravity position) {
        // Margin defaults to 0 here. Visible stays true.
        this(index, icon, position, 0);
    }

    /**
     * 圆点
     *
     * @param index    索引
     * @param icon     圆点图标
     * @param position 摆放方位
     * @param margin   方位边距
     */
    public FloatBall(int index, Bitmap icon, Gravity position, int margin) {
        this.index = index;
        this.icon = icon;
        this.position = position;
        this.margin = margin;
    }

    /**
     * 圆点
     *
     * @param index    索引
     * @param icon     圆点图标
     * @param position 摆放方位
     * @param margin   方位边距
     * @param visible  是否显示
     */
    public FloatBall(int index, Bitmap icon, Gravity position, int margin, boolean visible) {
        this.index = index;
        this.icon = icon;
        this.position = position;
        this.margin = margin;
        this.visible = visible;
    }

    /**
     * 圆点(默认边距为0)
     *
     * @param index    索引
     * @param icon     圆点图标
     * @param position 摆放方位
     * @param visible  是否显示
     */

    public FloatBall(int index, Bitmap icon, Gravity position, boolean visible) {
        // This constructor does not chain to another one. Margin is never assigned, so it keeps
        // the int default of 0.
        this.index = index;
        this.icon = icon;
        this.position = position;
        this.visible = visible;
    }

    public void setPosition(Gravity position) {
        this.position = position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Each constant wraps a combination of the platform Gravity bit flags. getGravity returns that
     * combined value for use in layout params. For example, LEFT_TOP is LEFT (3) | TOP (48) = 51.
     */
    public enum Gravity {
        LEFT_TOP(android.view.Gravity.LEFT | android.view.Gravity.TOP),
        LEFT_CENTER(android.view.Gravity.LEFT | android.view.Gravity.CENTER_VERTICAL),
        LEFT_BOTTOM(android.view.Gravity.LEFT | android.view.Gravity.BOTTOM),
        RIGHT_TOP(android.view.Gravity.RIGHT | android.view.Gravity.TOP),
        RIGHT_CENTER(android.view.Gravity.RIGHT | android.view.Gravity.CENTER_VERTICAL),
        RIGHT_BOTTOM(android.view.Gravity.RIGHT | android.view.Gravity.BOTTOM);

        public static ChangeQuickRedirect changeQuickRedirect;
        int gravity;

        Gravity(int gravity) {
            this.gravity = gravity;
        }

        public int getGravity() {
            return this.gravity;
        }
    }
}
