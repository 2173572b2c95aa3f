package com.q1.sdk.user.ui.floatview.menu;

/**
 * Hears which entry of the float ball's menu was tapped (the menu closes itself after).
 */
public interface FloatMenuListener {
    void onItemClick(int position, FloatMenuItem item);
}
