// Stand-in for the TapTap SDK's TapTapAchievementCallback: hears an achievement's unlock or progress, or why
// it failed.
package com.taptap.sdk.achievement;

public interface TapTapAchievementCallback {
    void onAchievementSuccess(int code, TapTapAchievementResult result);

    void onAchievementFailure(String achievementId, int errorCode, String errorMessage);
}
