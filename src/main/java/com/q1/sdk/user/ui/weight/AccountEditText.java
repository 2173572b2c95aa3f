/*
 * Both constructors call setup, which builds the whole layout in code: a horizontal row of the
 * EditText, the clear icon and the arrow container, with a gray underline below. Internal
 * listeners keep the clear icon in step with focus and text through updateClear. They then forward
 * clear clicks, arrow toggles and focus changes to the three optional listeners the owner sets.
 * The owner reaches the parts through getAccountEt, getCheckBox and getLinearLayout.
 */
package com.q1.sdk.user.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.q1.sdk.R;

/**
 * The account field of the login page: a text field with a clear button (shown while it has text
 * and focus) and a fold arrow that opens the saved-accounts list, above a thin underline. The
 * arrow sits in its own container so the list controller can hide it when no account is saved.
 */
public class AccountEditText extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged();
    }

    public interface OnClearClickListener {
        void onClearClick();
    }

    public interface OnFocusChangeListener {
        void onFocusChange(boolean hasFocus);
    }

    private EditText accountEt;
    private ImageView clearView;
    private LinearLayout arrowLayout;
    private CheckBox checkBox;
    /**
     * Each of the three listeners may stay null; the internal handlers check before forwarding, so
     * an unset one is skipped.
     */
    private OnCheckedChangeListener checkedListener;
    private OnClearClickListener clearListener;
    private OnFocusChangeListener focusListener;

    public AccountEditText(Context context) {
        super(context);
        setup(context);
    }

    public AccountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void setup(Context context) {
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        accountEt = new EditText(context);
        accountEt.setId(R.id.account_input);
        // Dropping the EditText's own background removes its built-in underline, leaving the line
        // view added below the row as the only one.
        accountEt.setBackground(null);
        accountEt.setSingleLine(true);
        accountEt.setInputType(InputType.TYPE_CLASS_TEXT);
        accountEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Width 0 with weight 1 lets the field take all the row width left after the clear icon
        // and the arrow container.
        row.addView(accountEt, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        clearView = new ImageView(context);
        clearView.setImageResource(R.mipmap.bc_common_icon_close);
        clearView.setPadding(dp(8), dp(8), dp(8), dp(8));
        clearView.setVisibility(GONE);
        row.addView(clearView, new LayoutParams(dp(32), dp(32)));
        arrowLayout = new LinearLayout(context);
        arrowLayout.setGravity(Gravity.CENTER);
        checkBox = new CheckBox(context);
        checkBox.setButtonDrawable(R.mipmap.bc_login_icon_fold_down);
        arrowLayout.addView(checkBox, new LayoutParams(dp(32), dp(32)));
        row.addView(arrowLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // The underline is half a dp, rounded down, but at least one pixel. At density 3, dp(1) is
        // 3 and 3 / 2 gives 1 px; at density 1, 1 / 2 gives 0, so Math.max makes it 1.
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));

        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides the clear icon through
                // updateClear, before the owner's listener runs.
                accountEt.setText("");
                if (clearListener != null) {
                    clearListener.onClearClick();
                }
            }
        });
        // Every tap on the arrow asks the owner to toggle the list; the owner sets the icon.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // CompoundButton also calls this when setChecked changes the state in code, not
                // only on taps.
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged();
                }
            }
        });
        accountEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon is updated before the owner hears of the focus change, so it
                // already matches the new focus state.
                updateClear();
                if (focusListener != null) {
                    focusListener.onFocusChange(hasFocus);
                }
            }
        });
        accountEt.addTextChangedListener(new TextWatcher() {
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
        // Both conditions are needed: a field holding "abc" shows the icon while focused and hides
        // it once focus leaves, and an empty focused field hides it.
        clearView.setVisibility(accountEt.hasFocus() && accountEt.length() > 0 ? VISIBLE : GONE);
    }

    private int dp(int value) {
        // The cast truncates: 1dp at density 1.5 is 1.5 and becomes 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public EditText getAccountEt() {
        return accountEt;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * The container of the fold arrow.
     */
    public LinearLayout getLinearLayout() {
        return arrowLayout;
    }

    /**
     * The account typed, without surrounding blanks.
     */
    public String getText() {
        // Callers that need the untrimmed text read it through getAccountEt.
        return accountEt.getText().toString().trim();
    }

    public void setText(String text) {
        accountEt.setText(text);
        // A non-null text moves the cursor past its last character, so further typing appends.
        if (text != null) {
            accountEt.setSelection(accountEt.length());
        }
    }

    public void setMyOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedListener = listener;
    }

    public void setClearOnClickListener(OnClearClickListener listener) {
        this.clearListener = listener;
    }

    public void setMyOnFocusChangeListene(OnFocusChangeListener listener) {
        this.focusListener = listener;
    }
}
