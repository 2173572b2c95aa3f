package com.q1.sdk.common.helper;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * The 60-second wait of a "get captcha" button: while counting the button is disabled and shows
 * the seconds left ("59s"); at the end, or when cancelled, it shows its normal text again and is
 * enabled. With showCountDown false, start leaves the button as it is.
 */
public class CountDownTimerHelper {
    private static final long TOTAL_MS = 60_000L;
    private static final long STEP_MS = 1_000L;

    private final View button;
    private final String defaultText;
    private final boolean showCountDown;
    private CountDownTimer timer;

    private CountDownTimerHelper(View button, String defaultText, boolean showCountDown) {
        this.button = button;
        this.defaultText = defaultText;
        this.showCountDown = showCountDown;
    }

    public static CountDownTimerHelper newInstance(View button, String defaultText, boolean showCountDown) {
        return new CountDownTimerHelper(button, defaultText, showCountDown);
    }

    public void start() {
        if (!showCountDown || button == null) {
            return;
        }
        cancelTimer();
        button.setEnabled(false);
        timer = new CountDownTimer(TOTAL_MS, STEP_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            reset();
        }
    }

    private void reset() {
        if (button != null) {
            setText(defaultText);
            button.setEnabled(true);
        }
    }

    private void setText(String text) {
        if (button instanceof TextView) {
            ((TextView) button).setText(text);
            return;
        }
        // Compound button views expose their own setText(CharSequence).
        try {
            Method method = button.getClass().getMethod("setText", CharSequence.class);
            method.invoke(button, text);
        } catch (Exception ignored) {
            // A view without text keeps only the enabled state.
        }
    }
}
