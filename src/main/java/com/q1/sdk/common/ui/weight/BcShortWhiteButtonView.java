package com.q1.sdk.common.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SDK's short secondary button (white with a blue border and text); greyed while disabled.
 */
public class BcShortWhiteButtonView extends BcButtonView {

    public BcShortWhiteButtonView(Context context) {
        super(context);
        style(0xFFFFFFFF, 0xFF1E7BF6);
    }

    public BcShortWhiteButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(0xFFFFFFFF, 0xFF1E7BF6);
    }
}
