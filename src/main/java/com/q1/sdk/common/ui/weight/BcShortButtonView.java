package com.q1.sdk.common.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SDK's short main action button: it looks like BcButtonView (blue, white text), sized by its layout.
 */
public class BcShortButtonView extends BcButtonView {

    public BcShortButtonView(Context context) {
        super(context);
    }

    public BcShortButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
