// Stand-in for the TapTap SDK's TapTapAchievement. It plays TapTap's achievement service on this host: the
// game's achievements (as set up on TapTap's developer centre) are the table below; an unlock completes one,
// an increment adds steps up to its total, and each answers the registered callback on the main thread with
// the achievement and its steps so far. Before TapTapSdk is started, or for an empty or unknown id, or steps
// below 1, the callback hears a failure with its code and message. A newly completed achievement shows a
// toast (in the preferred language) while toasts are on.
package com.taptap.sdk.achievement;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.taptap.sdk.core.TapTapSdk;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TapTapAchievement {
    private static final int UNLOCK_SUCCESS = 1;
    private static final int INCREMENT_SUCCESS = 2;
    private static final int ERROR_NOT_INITIALIZED = 80001;
    private static final int ERROR_NOT_FOUND = 80002;
    private static final int ERROR_INVALID_STEPS = 80003;

    private static final String TAG = "TapTapAchievement";
    /** id -> {name, type, total steps}. */
    private static final Map<String, Object[]> ACHIEVEMENTS = new LinkedHashMap<>();
    private static final Map<String, Integer> STEPS = new HashMap<>();
    private static volatile TapTapAchievementCallback sCallback;
    private static volatile boolean sToast = true;

    static {
        ACHIEVEMENTS.put("first-win", new Object[]{"首胜", TapTapAchievementType.NORMAL, 1});
        ACHIEVEMENTS.put("win-10", new Object[]{"十连胜", TapTapAchievementType.NORMAL, 10});
        ACHIEVEMENTS.put("all-clear", new Object[]{"全部通关", TapTapAchievementType.PLATINUM, 1});
    }

    private TapTapAchievement() {
    }

    public static void registerCallback(TapTapAchievementCallback callback) {
        sCallback = callback;
    }

    public static void setToastEnable(boolean enable) {
        sToast = enable;
    }

    public static void unlock(String achievementId) {
        progress(achievementId, Integer.MAX_VALUE, UNLOCK_SUCCESS);
    }

    public static void increment(String achievementId, int steps) {
        progress(achievementId, steps, INCREMENT_SUCCESS);
    }

    /** TapTap's achievement page: here the list with each one's steps, in the log. */
    public static void showAchievements() {
        if (TapTapSdk.getOptions() == null) {
            Log.w(TAG, "showAchievements: TapTapSdk is not initialised");
            return;
        }
        synchronized (STEPS) {
            for (Map.Entry<String, Object[]> e : ACHIEVEMENTS.entrySet()) {
                Integer done = STEPS.get(e.getKey());
                Log.i(TAG, e.getKey() + " " + e.getValue()[0] + " " + (done == null ? 0 : done) + "/" + e.getValue()[2]);
            }
        }
    }

    private static void progress(String achievementId, int steps, int code) {
        if (TapTapSdk.getOptions() == null) {
            fail(achievementId, ERROR_NOT_INITIALIZED, "TapTapSdk is not initialised");
            return;
        }
        Object[] achievement = achievementId == null ? null : ACHIEVEMENTS.get(achievementId);
        if (achievement == null) {
            fail(achievementId, ERROR_NOT_FOUND, "no achievement with id \"" + achievementId + "\"");
            return;
        }
        if (steps < 1) {
            fail(achievementId, ERROR_INVALID_STEPS, "steps must be at least 1: " + steps);
            return;
        }
        int total = (Integer) achievement[2];
        int before;
        int now;
        synchronized (STEPS) {
            Integer done = STEPS.get(achievementId);
            before = done == null ? 0 : done;
            now = (int) Math.min(total, (long) before + steps);
            STEPS.put(achievementId, now);
        }
        final String name = (String) achievement[0];
        final TapTapAchievementResult result = new TapTapAchievementResult(achievementId, name,
                (TapTapAchievementType) achievement[1], now);
        final boolean completed = before < total && now == total;
        TapTapSdk.post(() -> {
            Context context = TapTapSdk.context();
            if (completed && sToast && context != null) {
                String text = TapTapSdk.text("成就已解锁：", "Achievement unlocked: ") + name;
                Log.i(TAG, "toast: " + text);
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
            TapTapAchievementCallback callback = sCallback;
            if (callback != null) {
                callback.onAchievementSuccess(code, result);
            }
        });
    }

    private static void fail(String achievementId, int code, String message) {
        TapTapSdk.post(() -> {
            TapTapAchievementCallback callback = sCallback;
            if (callback != null) {
                callback.onAchievementFailure(achievementId, code, message);
            }
        });
    }
}
