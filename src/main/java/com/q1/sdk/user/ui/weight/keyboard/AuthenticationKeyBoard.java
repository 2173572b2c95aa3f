/*
 * Lets KeyboardView draw every key as usual, then paints over each key whose first code is
 * negative and not the delete code. Each such key gets a filled rectangle at its bounds plus its
 * label, if it has one, centred in white at 16sp.
 */
package com.q1.sdk.user.ui.weight.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.List;

/**
 * The number pad of the real-name pages (keyboard_number_portrait / _landscape). It draws like a
 * KeyboardView and marks the action keys (negative codes other than delete) in blue so they stand
 * apart from the digits.
 */
public class AuthenticationKeyBoard extends KeyboardView {
    private final Paint actionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public AuthenticationKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        actionPaint.setColor(0xFF1E7BF6);
        labelPaint.setColor(0xFFFFFFFF);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity turns 16 into pixels that follow the user's font-size setting.
        labelPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public AuthenticationKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        List<Keyboard.Key> keys = keyboard.getKeys();
        for (Keyboard.Key key : keys) {
            // Keys with no codes are left as the base class drew them.
            if (key.codes == null || key.codes.length == 0) {
                continue;
            }
            int code = key.codes[0];
            if (code < 0 && code != Keyboard.KEYCODE_DELETE) {
                // Key coordinates are relative to the keyboard's content area, so the view padding
                // is added to land on the drawn key.
                rect.set(key.x + getPaddingLeft(), key.y + getPaddingTop(),
                        key.x + getPaddingLeft() + key.width, key.y + getPaddingTop() + key.height);
                canvas.drawRect(rect, actionPaint);
                if (key.label != null) {
                    // Centres the text vertically by moving the baseline down by half of (ascent +
                    // descent): an ascent of -12 and a descent of 4 put it 4 px below the centre.
                    float y = rect.centerY() - (labelPaint.descent() + labelPaint.ascent()) / 2;
                    canvas.drawText(key.label.toString(), rect.centerX(), y, labelPaint);
                }
            }
        }
    }
}
