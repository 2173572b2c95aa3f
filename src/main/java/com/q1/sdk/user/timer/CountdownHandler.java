/*
 * Fires a one-shot timeout about three seconds after start: a Runnable runs every second and on
 * its third run stops itself and calls TimeoutCallback. Calling start again resets the count and
 * restarts the wait, and stop cancels it.
 */
package com.q1.sdk.user.timer;

import android.os.Handler;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.utils.log.Q1LogUtils;

public class CountdownHandler extends Handler {
    private int count = 0;
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            count ++;
            if (count >= 3) {
                stop();
                callback.onTimeout();
                return;
            }
            // Reposts itself until the third tick; e.g. started at 0 s, the ticks at 1 s and 2 s
            // repost, and the tick at 3 s times out.
            postDelayed(this, 1000);
        }
    };

    private final TimeoutCallback callback;

    public CountdownHandler(TimeoutCallback callback) {
        this.callback = callback;
    }

    public void start() {
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "startTimer:");
        count = 0;
        // Removing a pending tick first keeps a restart from running two chains at once.
        removeCallbacks(tickRunnable);
        postDelayed(tickRunnable, 1000);
    }

    public void stop() {
        removeCallbacks(tickRunnable);
    }

    public interface TimeoutCallback {
        void onTimeout();
    }
}
