package com.q1.sdk.user.ui.weight.slidingcaptcha;

/**
 * What a SlidingCaptcha reports: the start of a drag, a new puzzle, a pass (with a ticket
 * naming it), a failed drag (with its reason code) and a puzzle that could not be made.
 */
public interface SlidingCaptchaListener {
    void onSuccess(long ticket);

    void onFailure(int errorCode);

    void onError();

    void onSlideStart();

    void onSlideRefresh();
}
