/*
 * Drives a once-per-second countdown shown in a TextView. A java.util.Timer runs a TimerTask that
 * hops onto the activity's UI thread and writes a string resource followed by the remaining time
 * as "D天 HH:MM:SS". The running task treats mFutureTimestamp as epoch seconds, and the value can
 * be changed while ticking. Callers construct the helper and then call start. stop cancels and
 * discards both timer and task, restart rebuilds them before starting, and onDestroy also cancels
 * a timer that was never started.
 */
package com.q1.sdk.common.helper;

import android.app.Activity;
import android.widget.TextView;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.core.R;

import java.util.Timer;
import java.util.TimerTask;

public class TimeHelper {

    private final long ONE_SECOND_OF_MILLIS = 1000; // 一秒的毫秒数

    private final long ONE_MINUTE_OF_MILLIS = ONE_SECOND_OF_MILLIS * 60; // 一分钟的毫秒数

    private final long ONE_HOURS_OF_MILLIS = ONE_MINUTE_OF_MILLIS * 60; // 一小时的毫秒数

    private final long ONE_DAY_OF_MILLIS = ONE_HOURS_OF_MILLIS * 24; // 一天的毫秒数

    /**
     * Captured once at construction from the context repository. When it is null, ticks still fire
     * but never touch the view.
     */
    private Activity mActivity;

    private TimerTask mTimerTask;

    private Timer mTimer;

    private TextView mTimeView;

    private long mFutureTimestamp;

    /**
     * Guards against scheduling twice. It is true only between a start that scheduled the task and
     * the next stop.
     */
    private boolean isStart;

    public TimeHelper(TextView timeView, long futureTimestamp) {
        if (timeView == null) {
            // A null view is only reported to the SDK exception listener. Construction continues,
            // and each UI update later returns early.
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkDevException("TimeHelper：count down view is null");
        }
        this.mFutureTimestamp = futureTimestamp;
        this.mTimer = new Timer();
        this.mTimeView = timeView;
        this.mActivity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        isStart = false;
        // Only the task is built here, and nothing is scheduled until start.
        initTimer();
    }

    private String getCountDownTime(long currentTimestamp, long futureTimestamp) {
        // A target now or in the past renders as "0天 00:00:00", since wrapTime pads the day only
        // for 1 to 9.
        if (currentTimestamp >= futureTimestamp)
            return wrapTime(0, 0, 0, 0).toString();

        // Example: 90,061,000 ms left gives 1 day, leaving 3,661,000 ms, then 1 hour, 61,000 ms, 1
        // minute, 1,000 ms, 1 second, rendered as "01天 01:01:01". Milliseconds below a second are
        // dropped.
        long times = futureTimestamp - currentTimestamp;

        // 计算差多少天
        int day = (int) (times / ONE_DAY_OF_MILLIS);
        times %= ONE_DAY_OF_MILLIS;

        // 计算差多少小时
        int hour = (int) (times / ONE_HOURS_OF_MILLIS);
        times %= ONE_HOURS_OF_MILLIS;

        // 计算差多少分钟
        int minute = (int) (times / ONE_MINUTE_OF_MILLIS);
        times %= ONE_MINUTE_OF_MILLIS;

        // 计算差多少秒
        int second = (int) (times / ONE_SECOND_OF_MILLIS);

        return wrapTime(day, hour, minute, second).toString();
    }

    private String getCountDownTimeMillis(long futureTimestamp) {
        return getCountDownTime(System.currentTimeMillis(), futureTimestamp);
    }

    private String getCountDownTimeSeconds(long futureTimestamp) {
        // The stored target is in seconds, so it is scaled by 1000 before it is compared with the
        // millisecond clock.
        return getCountDownTime(System.currentTimeMillis(), futureTimestamp * 1000);
    }

    private void initTimer() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                task();
            }
        };
    }

    private void task() {
        if (mActivity != null) {
            // The TimerTask runs on the Timer's background thread, and views may be changed only
            // on the UI thread, so the update is posted there.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mTimeView == null || !(mTimeView instanceof TextView)) {
                        return;
                    }
                    // The target is read on every tick, so setFutureTimestamp takes effect within
                    // a second.
                    String time = getCountDownTimeSeconds(mFutureTimestamp);
                    mTimeView.setText(ResUtils.getString(R.string.q1_activities_time) + time);
                }
            });
        }
    }

    private StringBuilder wrapTime(int day, int hour, int minute, int second) {
        StringBuilder sb = new StringBuilder();
        // The day gets a leading zero only for 1 to 9, so 0 prints as "0" and 10 or more prints as
        // is. Hour, minute and second are padded for 0 to 9, which always gives two digits.
        if (day > 0 && day < 10) {
            sb.append("0");
        }
        sb.append(day).append("天" + " ");
        if (hour < 10 && hour >= 0) {
            sb.append("0");
        }
        sb.append(hour).append(":");
        if (minute < 10 && minute >= 0) {
            sb.append("0");
        }
        sb.append(minute).append(":");
        if (second < 10 && second >= 0) {
            sb.append("0");
        }
        sb.append(second);
        return sb;
    }

    public void onDestroy() {
        // stop returns early when the timer never started, so the timer made in the constructor is
        // cancelled here instead.
        stop();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 重启倒计时，定时器或任务已释放时重新创建
     */
    public void restart() {
        // After stop both fields are null. A cancelled Timer, or a TimerTask that was already
        // scheduled, cannot be scheduled again, so new ones are created.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    task();
                }
            };
        }
        start();
    }

    public void setFutureTimestamp(long futureTimestamp) {
        this.mFutureTimestamp = futureTimestamp;
    }

    public void start() {
        if (isStart) return;
        if (mTimer == null && mTimerTask == null) return;
        // The first tick runs at once (delay 0), and then one runs every 1000 ms.
        mTimer.schedule(mTimerTask, 0, ONE_SECOND_OF_MILLIS);
        isStart = true;
    }

    public void stop() {
        if (!isStart) return;
        if (mTimer != null) {
            // Cancelling the Timer ends its thread and drops its tasks. Both fields are cleared so
            // restart knows to rebuild them.
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        isStart = false;
    }

}
