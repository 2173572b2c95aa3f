package com.q1.sdk.user.ui.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The text of the welcome banner. Style {@link #STYLE_SHORT} is the one-line "welcome back"
 * greeting (cut off at the end when too long); {@link #STYLE_LONG} is a longer notice, such as
 * the play-time reminder, wrapped over up to {@link #LONG_MAX_LINES} lines.
 */
public class TipsTextView extends TextView {
    public static final int STYLE_LONG = 0;
    public static final int STYLE_SHORT = 1;
    static final int LONG_MAX_LINES = 4;

    public TipsTextView(Context context) {
        super(context);
    }

    public TipsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTips(Context context, String tips, int style) {
        setText(tips == null ? "" : tips);
        setTextColor(0xFF333333);
        setGravity(Gravity.CENTER_VERTICAL);
        if (style == STYLE_SHORT) {
            setSingleLine(true);
            setEllipsize(TextUtils.TruncateAt.END);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            setSingleLine(false);
            setMaxLines(LONG_MAX_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            setMaxWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f));
        }
    }
}
