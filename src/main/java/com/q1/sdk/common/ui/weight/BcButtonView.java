package com.q1.sdk.common.ui.weight;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The SDK's the full-width main action button (blue, white text); greyed while disabled.
 */
public class BcButtonView extends TextView {

    public BcButtonView(Context context) {
        super(context);
        setup();
    }

    public BcButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        style(0xFF1E7BF6, 0xFFFFFFFF);
    }

    /** Paints the button: its fill and its text; the border is always the SDK's blue. */
    protected void style(int fill, int text) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(fill);
        background.setCornerRadius(22 * density);
        background.setStroke((int) density, 0xFF1E7BF6);
        setBackground(background);
        setTextColor(text);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setMinHeight((int) (40 * density));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
