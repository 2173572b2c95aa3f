/*
 * Builds a dialog whose content view is one white rounded card, put together in the constructor so
 * that subclasses can fill it from their own constructors through setTitleText, setMessage and
 * addButton. The card stacks a title that stays hidden until it gets text, a scrollable message
 * and a row of buttons. onCreate installs the card as the content, drops the platform title and
 * frame background, and sets the window to 320dp wide. With a null context the dialog attaches to
 * the activity held by the ContextRepository.
 */
package com.q1.sdk.common.ui.window;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;

/**
 * A centred card with an optional title, a message and a row of buttons, built in code. The
 * windows UIManager shows by name are made from it.
 */
public class MessageDialog extends Dialog {
    private final LinearLayout card;
    private final LinearLayout buttons;
    private final TextView titleView;
    private final TextView messageView;

    public MessageDialog(Context context) {
        // A null context falls back to the activity the context repository holds at construction
        // time.
        super(context == null ? currentActivity() : context);
        Context ctx = getContext();
        card = new LinearLayout(ctx);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(20), dp(16), dp(20), dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        card.setBackground(background);

        titleView = new TextView(ctx);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        card.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(ctx);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setPadding(0, dp(12), 0, dp(12));
        ScrollView scroll = new ScrollView(ctx);
        scroll.addView(messageView);
        // Height 0 with weight 1 gives the scroll the height left over by the title and the button
        // row.
        card.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        buttons = new LinearLayout(ctx);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    static Activity currentActivity() {
        return CacheFactory.obtainRepository(ContextRepository.class).getActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(card);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets only the card's rounded corners show, without
            // the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The width is fixed at 320dp whatever the screen size; the height follows the card.
            window.setLayout(dp(320), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected void setTitleText(CharSequence title) {
        titleView.setText(title);
        // A null or empty title hides the view, so no blank row takes up space above the message.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    protected void setMessage(CharSequence message) {
        messageView.setText(message);
        // Makes link spans in the message clickable, such as the policy link that
        // PrivacyPolicyDialog appends.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected Button addButton(CharSequence text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        // Width 0 with equal weights splits the row evenly: three buttons each take a third, less
        // their 4dp side margins.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lp.setMargins(dp(4), 0, dp(4), 0);
        buttons.addView(button, lp);
        return button;
    }

    protected LinearLayout getButtons() {
        return buttons;
    }

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
