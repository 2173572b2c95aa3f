/*
 * Drives an on-screen number keyboard that lives inside a dialog's layout, or the activity's when
 * there is no dialog, in place of the system input method. initViews finds the keyboard views
 * there and picks a portrait or landscape key layout. It also hides the keyboard whenever a touch
 * lands outside the keyboard container.
 * addEditText3 hooks focus and click on a LineEditText so that either one calls attachTo3.
 * attachTo3 suppresses the system keyboard, installs the key handler through setupKeyboard, and
 * 200 ms later focuses the field, shows the container and sizes a spacer view to the keyboard's
 * height. Keys edit the current editText at its cursor, and two special codes hide the keyboard
 * and notify the confirm or cancel listener.
 */
package com.q1.sdk.user.ui.weight.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.CommLogUtils;
import com.q1.sdk.common.ui.weight.LineEditText;
import com.q1.sdk.user.R;

import java.lang.reflect.Method;

public class KeyboardHelper {

    private LinearLayout keyboardContainer;
    private AuthenticationKeyBoard keyboardView;
    private Keyboard keyboard;
    private LinearLayout keyboardLayout;
    private EditText editText;
    private View emptyView;
    private FrameLayout frameLayout;
    /**
     * Created on the thread that builds the helper; it runs only the delayed show task in
     * attachTo3.
     */
    private Handler handler = new Handler();
    private Activity activity;
    private Dialog dialog;
    /**
     * Also set through setCancelListener and setConfirmListener; both listeners are optional and
     * null-checked before use.
     */
    public OnCancelListener cancelListener = null;
    public OnConfirmListener confirmListener;

    public KeyboardHelper(Activity activity) {
        this(activity, null);
    }

    public KeyboardHelper(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        initViews();
    }

    /**
     * Turns off the soft input on focus by calling setShowSoftInputOnFocus through reflection. Any
     * failure is printed and ignored, and the already-open soft input is still dismissed using the
     * field's window token.
     */
    public static void hideSystemKeyboard(Context context, EditText ed) {
        try {
            Method method = EditText.class.getMethod(
                    "setShowSoftInputOnFocus", new Class[]{boolean.class});
            method.setAccessible(true);
            method.invoke(ed, false);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ed.getWindowToken(), 0);
    }

    private void initViews() {
        // All views come from the dialog's content, or the activity's when there is no dialog, so
        // that layout must contain these ids.
        frameLayout = findView(R.id.frame_layout);
        keyboardView = findView(R.id.keyboard_view);
        keyboardContainer = findView(R.id.ll_keyboard_view);
        keyboardLayout = findView(R.id.ll_keyboard);
        emptyView = findView(R.id.empty_view);

        int orientation = activity.getResources().getConfiguration().orientation;
        // Any orientation other than portrait or landscape leaves keyboard null, and setupKeyboard
        // then runs initViews again.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            keyboard = new Keyboard(activity, R.xml.keyboard_number_portrait);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            keyboard = new Keyboard(activity, R.xml.keyboard_number_landscape);
        }
        // Fires on every touch event, including down, move and up.
        frameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keyboardContainer == null) {
                    return false;
                }

                int raw_x = (int) event.getRawX();
                int raw_y = (int) event.getRawY();
                Rect rect = new Rect();
                keyboardContainer.getGlobalVisibleRect(rect);
                // Compares screen coordinates with the container's on-screen rectangle, so a touch
                // anywhere outside the keyboard closes it.
                if (!rect.contains(raw_x, raw_y)) {
                    hideKeyboard();
                }

                // Returning false lets the touch continue to the views underneath.
                return false;
            }
        });
    }

    private <T extends View> T findView(int id) {
        return dialog != null ? dialog.<T>findViewById(id) : activity.<T>findViewById(id);
    }

    public void setupKeyboard() {
        // Rebuilds the view references only when one is missing; this also installs another touch
        // listener on frameLayout.
        if (keyboard == null || keyboardView == null) {
            initViews();
        }
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        // A new action listener replaces the old one on each call, so keys always write into the
        // current editText field.
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable editable = editText.getText();
                int iStart = editText.getSelectionStart();
                // Deletes the single character before the cursor; nothing happens when the cursor
                // is at 0 or the text is empty.
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    if (editable != null && editable.length() > 0) {
                        if (iStart > 0) {
                            editable.delete(iStart - 1, iStart);
                        }
                    }
                } else if (primaryCode == -3) {
                    hideKeyboard();
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                } else if (primaryCode == -4) {
                    hideKeyboard();
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                } else {
                    // The key code is cast straight to a char and inserted at the selection start,
                    // so a key's code must be the character's Unicode value, and any selected text
                    // stays in place.
                    editable.insert(iStart, Character.toString((char) primaryCode));
                }
            }

            @Override
            public void onPress(int primaryCode) {

            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {

            }

            @Override
            public void swipeDown() {

            }

            @Override
            public void swipeLeft() {

            }

            @Override
            public void swipeRight() {

            }

            @Override
            public void swipeUp() {

            }

        });
        showKeyboard();
    }

    public void attachTo3(final EditText editText) {
        if (editText == null) {
            CommLogUtils.w(Q1Tag.Q1_LOGIN, getClass().getSimpleName() + " attachTo() editText is null.");
            return;
        }
        // The handler and later calls all use this field, so the most recently attached field
        // receives key input.
        this.editText = editText;
        hideSystemKeyboard(activity.getApplicationContext(), editText);
        setupKeyboard();

        // The 200 ms delay runs after setupKeyboard; focus and visibility are applied only when
        // the task runs, and each call schedules its own task.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // 显示自定义键盘
                keyboardContainer.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);

                // The spacer takes the container's current height, so it reserves as much room as
                // the keyboard occupies; it is 0 if the container has not been measured yet.
                ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
                layoutParams.height = keyboardContainer.getHeight();
                emptyView.setLayoutParams(layoutParams);

                keyboardLayout.requestLayout();
            }
        }, 200);
    }

    public void addEditText3(final LineEditText editText) {
        if (editText == null) {
            CommLogUtils.w(Q1Tag.Q1_LOGIN, getClass().getSimpleName() + " addEditText() editText is null.");
            return;
        }

        // Keys go to the inner EditText of the LineEditText, not the wrapper itself.
        this.editText = editText.getEditText();

        editText.setMyOnFocusChangeListene(new LineEditText.MyOnFocusChangeListener() {
            @Override
            public void setMyOnFocusChangeListener(boolean hasFocus) {
                if (hasFocus) {
                    // Gaining focus attaches the keyboard; a click does the same, so focus plus a
                    // click can schedule two show tasks.
                    attachTo3(editText.getEditText());
                } else {
                    // Losing focus hides the container and spacer but leaves keyboardView's own
                    // visibility unchanged.
                    emptyView.setVisibility(View.GONE);
                    keyboardContainer.setVisibility(View.INVISIBLE);
                }
            }
        });

        this.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachTo3(editText.getEditText());
            }
        });
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public AuthenticationKeyBoard getKeyboardView() {
        return this.keyboardView;
    }

    public void showKeyboard() {
        // Affects only keyboardView; the container is shown by the delayed task in attachTo3.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public void hideKeyboard() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.INVISIBLE);
        }
        // INVISIBLE keeps the container's layout space, while the spacer is set to GONE so its
        // reserved height is released.
        keyboardContainer.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
