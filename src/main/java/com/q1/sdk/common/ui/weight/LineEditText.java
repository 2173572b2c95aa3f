/*
 * Builds a compound input in code: a row holding a weighted EditText and a clear icon, stacked
 * over a thin underline. The clear icon's visibility is worked out again from focus and text
 * length whenever either one changes. A click on the icon empties the field and then tells the
 * optional clear listener. Focus changes are also passed to the optional focus listener. Callers
 * reach the inner field through getEditText, or read its trimmed text through getText.
 */
package com.q1.sdk.common.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * An input line of the SDK's forms: a borderless text field with a clear button (shown while it
 * has text and focus) above a thin underline. The hint comes from android:hint.
 */
public class LineEditText extends LinearLayout {

    public interface MyOnFocusChangeListener {
        void setMyOnFocusChangeListener(boolean hasFocus);
    }

    public interface ClearOnClickListener {
        void clearOnClickListener();
    }

    private EditText editText;
    private ImageView clearView;
    private MyOnFocusChangeListener focusListener;
    private ClearOnClickListener clearListener;

    public LineEditText(Context context) {
        super(context);
        setup(context, null);
    }

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (attrs != null) {
            // android:hint may be a string resource or literal text; a resource id of 0 means it
            // was not given as a resource, so the raw attribute value is used instead, which is
            // null when no hint is set.
            int hint = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "hint", 0);
            if (hint != 0) {
                editText.setHint(hint);
            } else {
                editText.setHint(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint"));
            }
        }
        // Width 0 with weight 1 gives the field all of the row's width left over after the 32dp
        // clear icon.
        row.addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        clearView = new ImageView(context);
        clearView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Starts hidden; only updateClear shows it, once the field has both focus and text.
        clearView.setVisibility(GONE);
        row.addView(clearView, new LayoutParams(dp(32), dp(32)));
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // Half a dp, but never under one pixel: at density 1.5, dp(1) is 1 and 1 / 2 is 0, so max
        // gives 1; at density 3 it gives 1 as well.
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));

        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged, which hides this icon again before the
                // clear listener runs.
                editText.setText("");
                if (clearListener != null) {
                    clearListener.clearOnClickListener();
                }
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on gaining and on losing focus, so the icon disappears when the user leaves
                // a filled field.
                updateClear();
                if (focusListener != null) {
                    focusListener.setMyOnFocusChangeListener(hasFocus);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClear();
            }
        });
    }

    private void updateClear() {
        // Both must hold: a focused empty field, or an unfocused field with text, shows no icon.
        clearView.setVisibility(editText.hasFocus() && editText.length() > 0 ? VISIBLE : GONE);
    }

    private int dp(int value) {
        // The cast rounds down: 32dp at density 2.75 gives 88 pixels, and 1dp at density 1.5 gives
        // 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * The text typed, without surrounding blanks.
     */
    public String getText() {
        return editText.getText().toString().trim();
    }

    public void setText(String text) {
        editText.setText(text);
        if (text != null) {
            // Puts the cursor after the last character so further typing extends the given text;
            // skipped for null.
            editText.setSelection(editText.length());
        }
    }

    public void setMyOnFocusChangeListene(MyOnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    public void setClearOnClickListener(ClearOnClickListener listener) {
        this.clearListener = listener;
    }
}
