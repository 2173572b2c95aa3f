package com.q1.sdk.pay.poll;

import android.os.Handler;
import android.os.Looper;

/**
 * Asks its callback to look up the order's state again every interval, on the main thread, from
 * its creation until stop() - which the owner calls once the order reached an end state or the
 * page goes away. The first look-up comes one interval after creation.
 */
public class PollHelper {

    public interface PollCallback {
        /**
         * Look up the order's state now.
         */
        void queryPayStatus();
    }

    private static final long DEFAULT_INTERVAL = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PollCallback callback;
    private long interval = DEFAULT_INTERVAL;
    private boolean stopped;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            callback.queryPayStatus();
            if (!stopped) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public PollHelper(PollCallback callback) {
        this.callback = callback;
        handler.postDelayed(tick, interval);
    }

    /**
     * Sets the time between look-ups; the next one comes one new interval from now.
     */
    public void setInterval(long interval) {
        this.interval = interval;
        if (!stopped) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, interval);
        }
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacks(tick);
    }
}
