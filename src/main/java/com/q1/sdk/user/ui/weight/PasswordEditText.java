/*
 * Builds a password field from a horizontal row, where an EditText takes all spare width beside a
 * 32dp CheckBox, stacked above a hairline underline. Checking the box swaps the EditText between a
 * masked and a visible password input type and swaps the box's drawable to match, keeping the
 * cursor where it was. The box can be checked by a tap, by setChecked or by togglePasswordVisible.
 * Callers read and write the text through getText and setText, or reach the EditText directly with
 * getPasswordEt.
 */
package com.q1.sdk.user.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.q1.sdk.R;

/**
 * The password field: a text field whose input is hidden unless the eye toggle beside it is
 * checked, above a thin underline.
 */
public class PasswordEditText extends LinearLayout {
    /**
     * Masked input type, set at construction; VISIBLE_TEXT below is the same text class with the
     * plain-password variation.
     */
    private static final int HIDDEN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    private static final int VISIBLE_TEXT = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

    private EditText passwordEt;
    private CheckBox toggle;

    public PasswordEditText(Context context) {
        super(context);
        setup(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    /**
     * Both constructors run this once, and the view tree it builds stays fixed afterwards. The
     * checkbox listener set here is the only link from a tap to applyVisible.
     */
    private void setup(Context context) {
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        passwordEt = new EditText(context);
        passwordEt.setId(R.id.password_input);
        // With no background on the EditText, the underline added below is the only line drawn
        // under the text.
        passwordEt.setBackground(null);
        passwordEt.setSingleLine(true);
        passwordEt.setInputType(HIDDEN);
        passwordEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Width 0 with weight 1 makes the input take whatever the row has left after the toggle.
        row.addView(passwordEt, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        toggle = new CheckBox(context);
        toggle.setButtonDrawable(R.mipmap.bc_login_icon_checkbox_normal);
        row.addView(toggle, new LayoutParams(dp(32), dp(32)));
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // The underline is half a dp, rounded down but never below one pixel. At density 1.0,
        // dp(1) is 1 and 1/2 is 0, so 1 is used; at density 4.0 it is 2.
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                applyVisible(isChecked);
            }
        });
    }

    /**
     * Changing the input type moves the cursor, so the caret position is read first and put back
     * afterwards, clamped to the text length. getSelectionEnd gives -1 when there is no selection,
     * and the clamp turns that into 0.
     */
    private void applyVisible(boolean visible) {
        int selection = passwordEt.getSelectionEnd();
        passwordEt.setInputType(visible ? VISIBLE_TEXT : HIDDEN);
        toggle.setButtonDrawable(visible ? R.mipmap.bc_login_icon_checkbox_selected : R.mipmap.bc_login_icon_checkbox_normal);
        passwordEt.setSelection(Math.max(0, Math.min(selection, passwordEt.length())));
    }

    /**
     * Converts dp to pixels for this view's display and truncates the fraction: 32dp at density
     * 2.75 is 88 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public EditText getPasswordEt() {
        return passwordEt;
    }

    /**
     * The password as typed (blanks are part of a password and are kept).
     */
    public String getText() {
        return passwordEt.getText().toString();
    }

    /**
     * After non-null text is set, the caret moves to the end so typing continues the password.
     */
    public void setText(String text) {
        passwordEt.setText(text);
        if (text != null) {
            passwordEt.setSelection(passwordEt.length());
        }
    }

    public void setHint(String hint) {
        passwordEt.setHint(hint);
    }

    public void showToggle() {
        toggle.setVisibility(VISIBLE);
    }

    /**
     * Checked shows the password in plain text.
     */
    public void setChecked(boolean checked) {
        // toggle.setChecked only notifies the listener when the state changes. applyVisible is
        // therefore also called directly, so the requested state is applied even when the box
        // already had it.
        toggle.setChecked(checked);
        applyVisible(checked);
    }

    public void togglePasswordVisible() {
        setChecked(!toggle.isChecked());
    }
}
