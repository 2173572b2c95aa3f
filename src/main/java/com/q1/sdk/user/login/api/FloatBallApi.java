/*
 * Declares the float-ball operations; FloatBallUseCase calls methods with four of these names on
 * FloatBallManager.
 */
package com.q1.sdk.user.login.api;

/** The float ball of the user center. */
public interface FloatBallApi {
    void create();

    void moveFloatBall(float xrate, float yrate);

    void setEnabled(boolean flag);

    void hideBall();

    void showBall();

    void dismissBall();

    void setBallGone();

    void setBallVisible();

    void setBallText(String txt);

    void setBallAlpha(int alpha);

    void saveBallStatus(boolean isHidden);
}
