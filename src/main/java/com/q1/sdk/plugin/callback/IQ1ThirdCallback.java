package com.q1.sdk.plugin.callback;

import com.taptap.sdk.achievement.TapTapAchievementResult;

/**
 * Answers of a third-party platform's features (TapTap moments, achievements, update): a plain
 * code and message, a cancel, or an achievement's success or failure.
 */
public interface IQ1ThirdCallback {

    void onCallback(int code, String message);

    void onCancel();

    void onAchievementFailure(String achievementId, int errorCode, String errorMessage);

    void onAchievementSuccess(int code, TapTapAchievementResult achievementInfo);
}
