/*
 * setup builds the views in code: a numeric field limited to CODE_MAX_LENGTH digits, the button
 * and an underline. It gives the button one click handler. The timer field ties the steps
 * together: the click handler starts a countdown only while timer is null, and startCountDown sets
 * it. stopCountDown, reached from onFinish or when the view leaves its window, cancels the timer,
 * clears it and restores the button.
 */
package com.q1.sdk.user.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.AnalyticsReportUseCase;
import com.q1.sdk.user.R;

/**
 * A captcha field with its "get code" button. A tap on the button hands over to the callback and
 * starts a {@link #COUNT_DOWN_SECONDS}-second countdown during which the button shows the seconds
 * left and cannot be tapped again.
 */
public class CaptchaEditText extends LinearLayout {
    public static final int COUNT_DOWN_SECONDS = 60;
    private static final int CODE_MAX_LENGTH = 6;

    /**
     * What a tap on the button does. The base reports the tap as the page action named by
     * getClickId (for example "ur02"); subclasses call super and then request the code.
     */
    public abstract static class CaptchaCallback {
        /**
         * An empty id, the default, means the tap is not reported.
         */
        public String getClickId() {
            return "";
        }

        public void onGetCaptcha(View v) {
            String clickId = getClickId();
            if (!TextUtils.isEmpty(clickId)) {
                // The id is uppercased before reporting, so "ur02" is sent as "UR02".
                CacheFactory.obtainUseCase(AnalyticsReportUseCase.class).addUiAction(clickId.toUpperCase());
            }
        }
    }

    private EditText codeEt;
    private TextView captchaButton;
    private CaptchaCallback callback;
    /**
     * Non-null exactly while a countdown runs; the click handler reads it to ignore taps during
     * that time.
     */
    private CountDownTimer timer;

    public CaptchaEditText(Context context) {
        super(context);
        setup(context);
    }

    public CaptchaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void setup(Context context) {
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        codeEt = new EditText(context);
        codeEt.setId(R.id.captcha_input);
        codeEt.setBackground(null);
        codeEt.setSingleLine(true);
        codeEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_MAX_LENGTH)});
        codeEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        codeEt.setHint("请输入验证码");
        row.addView(codeEt, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        captchaButton = new TextView(context);
        captchaButton.setText(R.string.q1_get_captcha);
        captchaButton.setTextColor(0xFF1E7BF6);
        captchaButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        captchaButton.setGravity(Gravity.CENTER);
        captchaButton.setPadding(dp(8), dp(8), dp(8), dp(8));
        row.addView(captchaButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));
        captchaButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides the button being disabled, this null check drops any tap that still
                // arrives during a countdown.
                if (timer != null) {
                    return;
                }
                if (callback != null) {
                    callback.onGetCaptcha(v);
                }
                // The countdown starts right after onGetCaptcha returns, and also when no callback
                // is set.
                startCountDown();
            }
        });
    }

    private void startCountDown() {
        captchaButton.setEnabled(false);
        captchaButton.setTextColor(0xFF999999);
        // 60 s in total with a tick every 1000 ms: 60 * 1000L gives 60000 ms, computed in long.
        timer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds left are rounded up: 59990 ms gives (59990 + 999) / 1000 = 60, shown as
                // "60s", and 1500 ms gives 2.
                captchaButton.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                stopCountDown();
            }
        };
        timer.start();
    }

    private void stopCountDown() {
        // The null check lets this also run when no countdown is active, as on detach after the
        // timer has already finished.
        if (timer != null) {
            timer.cancel();
            // Clearing the field is what lets the next tap start a new countdown.
            timer = null;
        }
        captchaButton.setEnabled(true);
        captchaButton.setTextColor(0xFF1E7BF6);
        captchaButton.setText(R.string.q1_get_captcha);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach cancels pending ticks for a view that has left its window. It also
        // leaves the button re-enabled if the view is attached again.
        stopCountDown();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The code typed, without surrounding blanks.
     */
    public String getText() {
        return codeEt.getText().toString().trim();
    }

    /**
     * May be null; a tap then only starts the countdown.
     */
    public void setCaptchaCallback(CaptchaCallback callback) {
        this.callback = callback;
    }
}
