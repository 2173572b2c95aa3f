package com.q1.sdk.user.ui.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.q1.common.image.ImageLoaderManager;

/**
 * One tab of the user center's navigation: an icon above a title, built for the given RadioGroup
 * (the caller adds getView() to it). Checked tabs show their title in blue.
 */
public class NavigationItemView {
    private final LinearLayout itemView;
    private final ImageView iconView;
    private final TextView titleView;
    private int index;

    public NavigationItemView(RadioGroup group) {
        Context context = group.getContext();
        itemView = new LinearLayout(context);
        itemView.setOrientation(LinearLayout.VERTICAL);
        itemView.setGravity(Gravity.CENTER);
        int pad = dp(context, 6);
        itemView.setPadding(pad, pad, pad, pad);
        itemView.setClickable(true);
        iconView = new ImageView(context);
        itemView.addView(iconView, new LinearLayout.LayoutParams(dp(context, 28), dp(context, 28)));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        itemView.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Weight 1 lets the tabs share the group when it has a weight sum (landscape).
        itemView.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 64), 1f));
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void setIndex(int index) {
        this.index = index;
        itemView.setTag(index);
    }

    public int getIndex() {
        return index;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setChecked(boolean checked) {
        itemView.setSelected(checked);
        titleView.setTextColor(checked ? 0xFF1E7BF6 : 0xFF333333);
    }

    public void onChangeListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public View getView() {
        return itemView;
    }

    public void setIconRes(int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * Loads the icon from its address; an empty address leaves the icon empty.
     */
    public void setIcon(String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderManager.getInstance().displayImageForView(iconView, url);
        }
    }

    public void setBackgroundRes(int resId) {
        itemView.setBackgroundResource(resId);
        setChecked(itemView.isSelected());
    }
}
