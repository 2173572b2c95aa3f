package com.q1.sdk.callback;

/**
 * Holds the game's callbacks that are not part of Q1Callback: the recharge-button click and the
 * H5 game events. A new callback replaces the previous one.
 */
public class OtherCallbackManager {

    private static volatile OtherCallbackManager sInstance;

    private ClickCallback clickCallback;
    private H5Callback h5Callback;

    public static OtherCallbackManager getInstance() {
        if (sInstance == null) {
            synchronized (OtherCallbackManager.class) {
                if (sInstance == null) {
                    sInstance = new OtherCallbackManager();
                }
            }
        }
        return sInstance;
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public ClickCallback getClickCallback() {
        return clickCallback;
    }

    public void setH5Callback(H5Callback h5Callback) {
        this.h5Callback = h5Callback;
    }

    public H5Callback getH5Callback() {
        return h5Callback;
    }
}
