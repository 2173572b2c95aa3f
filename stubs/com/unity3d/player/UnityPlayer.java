// Stand-in for Unity's UnityPlayer: a plain view in place of the game's surface. UnitySendMessage hands
// each message to the listener a host driver sets (the game's side) and prints it.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    /** Receives what the native side sends to a game object. */
    public interface MessageListener {
        void onMessage(String gameObject, String method, String message);
    }

    private static volatile MessageListener sListener;

    private boolean mPaused = true;

    public UnityPlayer(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public static void setMessageListener(MessageListener listener) {
        sListener = listener;
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + " " + message);
        MessageListener listener = sListener;
        if (listener != null) {
            listener.onMessage(gameObject, method, message);
        }
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    public void configurationChanged(Configuration newConfig) {
        requestLayout();
    }

    public void windowFocusChanged(boolean hasFocus) {
        if (hasFocus && !mPaused) {
            requestFocus();
        }
    }

    public void destroy() {
        mPaused = true;
        removeAllViews();
    }
}
