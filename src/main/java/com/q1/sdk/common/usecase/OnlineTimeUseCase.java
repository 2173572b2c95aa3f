package com.q1.sdk.common.usecase;

import android.os.SystemClock;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.usecase.interf.IUseCase;

import java.util.HashMap;
import java.util.Map;

/**
 * Online time: each flush reports the seconds played since the previous flush (or since the SDK
 * started) and starts counting again.
 */
public class OnlineTimeUseCase implements IUseCase {
    private long since = SystemClock.elapsedRealtime();

    public void reportOnlineTimeInternal() {
        long now = SystemClock.elapsedRealtime();
        long seconds;
        synchronized (this) {
            seconds = (now - since) / 1000;
            since = now;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("online_time", seconds);
        Q1Logger.report("onlineTime", params, Q1Tag.Q1_REPORT);
    }
}
