package com.q1.sdk.user.ui.addiction;

import com.q1.sdk.user.helper.AddictionTimerHelper;

/**
 * The play-time (anti-addiction) step of a login: asks the server for the player's remaining
 * time now and every {@link #REFRESH_MS} ms after. AddictionTimerHelper shows the notices, ends
 * the login when no limit applies and stops the game when time runs out.
 */
public class AddictionPage {
    static final long REFRESH_MS = 5 * 60 * 1000L;

    public void show() {
        AddictionTimerHelper helper = AddictionTimerHelper.getInstance();
        helper.stopSchedule();
        helper.startSchedule(REFRESH_MS);
    }
}
