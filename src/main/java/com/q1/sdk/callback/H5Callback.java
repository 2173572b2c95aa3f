package com.q1.sdk.callback;

/**
 * Events of an embedded H5 game: each event it tracks, and its end.
 */
public interface H5Callback {

    void onFinish();

    void onTrackEvent(String eventName, String params);
}
