// Stand-in for the TapTap SDK's TapTapAchievementType: a normal or a platinum achievement.
package com.taptap.sdk.achievement;

public enum TapTapAchievementType {
    NORMAL, PLATINUM
}
