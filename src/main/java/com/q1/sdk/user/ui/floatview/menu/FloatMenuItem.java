package com.q1.sdk.user.ui.floatview.menu;

import android.graphics.Bitmap;

/**
 * One entry of the float ball's menu: an icon above a title.
 */
public class FloatMenuItem {
    public final Bitmap icon;
    public final String title;

    public FloatMenuItem(Bitmap icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
