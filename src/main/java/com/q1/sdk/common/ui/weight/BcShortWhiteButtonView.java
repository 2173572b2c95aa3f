package com.q1.sdk.common.ui.weight;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The SDK's a short secondary button (white with a blue border and text); greyed while disabled.
 */
public class BcShortWhiteButtonView extends TextView {

    public BcShortWhiteButtonView(Context context) {
        super(context);
        setup();
    }

    public BcShortWhiteButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(22 * density);
        background.setStroke((int) density, 0xFF1E7BF6);
        setBackground(background);
        setTextColor(0xFF1E7BF6);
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
