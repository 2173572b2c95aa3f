package com.q1.sdk.user.listener;

/** Called once the one-key login pre-fetch has settled (or timed out). */
public interface IShanyanLoginListener {
    void onChecked();
}
