package com.q1.sdk.user.auth;

/** Hears changes of the user's login state (event codes from UserSessionUseCase). */
public interface UserStateListener {
    void onStateChanged(int event);
}
