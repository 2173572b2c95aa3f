package com.q1.sdk.user.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * Input of the 6-digit sms code: digits only, at most {@link #CODE_LENGTH} of them, drawn one per
 * box; the box of the next digit is highlighted. The code is complete when length() reaches
 * {@link #CODE_LENGTH}; the keyboard's action is Done.
 */
public class CodeInputView extends EditText {
    public static final int CODE_LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public CodeInputView(Context context) {
        super(context);
        setup();
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setSingleLine(true);
        setCursorVisible(false);
        setBackground(null);
        // The digits are drawn in the boxes; the EditText's own text stays invisible.
        setTextColor(Color.TRANSPARENT);
        setMinHeight((int) (44 * getResources().getDisplayMetrics().density));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * getResources().getDisplayMetrics().density;
        float w = (getWidth() - gap * (CODE_LENGTH - 1)) / CODE_LENGTH;
        float h = getHeight();
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = i * (w + gap);
            box.set(left + 1, 1, left + w - 1, h - 1);
            boxPaint.setColor(i == length && isFocused() ? 0xFF1E7BF6 : 0xFFCCCCCC);
            canvas.drawRoundRect(box, 6, 6, boxPaint);
            if (i < length) {
                float y = h / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), left + w / 2, y, textPaint);
            }
        }
    }
}
