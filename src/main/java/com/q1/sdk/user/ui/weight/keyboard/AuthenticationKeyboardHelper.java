/*
 * Runs a custom numeric keyboard inside a dialog in place of the system input method for an
 * EditText. The constructor finds the keyboard views in the dialog and builds two 150 ms slide
 * animations. addEditText2 wires a LineEditText so that focus or a click calls attachTo2.
 * attachTo2 builds a portrait or landscape Keyboard in initKeyboard, sends key presses into the
 * current EditText and slides the keyboard up. hideKeyboard marks the container INVISIBLE and
 * starts the slide-down, after which hideKeyboardLayout sets it GONE; delayed steps run on a
 * main-thread Handler, and hidePending lets that final step run once per hide.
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
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.CommLogUtils;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.ui.weight.LineEditText;
import com.q1.sdk.helper.KeyboardListenerHelp;
import com.q1.sdk.user.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AuthenticationKeyboardHelper {

    /**
     * Each method here, and each anonymous class, first calls PatchProxy.proxy with this hook;
     * when the result reports isSupported, the method returns at once (or returns the proxy's
     * result) without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Activity activity;
    private Dialog dialog;

    //软键盘容器
    private FrameLayout frameLayout;
    //整体键盘布局
    private LinearLayout keyboardContainer;
    //数字键盘父布局
    private LinearLayout keyboardLayout;
    //数字键盘
    private AuthenticationKeyBoard keyboardView;
    //透明view
    private View emptyView;
    //数字键盘
    private Keyboard keyboard;
    //当前输入编辑框
    private EditText editText;
    //数字键盘显示动画
    private TranslateAnimation showAnimation;
    //数字键盘隐藏动画
    private TranslateAnimation hideAnimation;
    //取消键回调监听
    private OnCancelListener cancelListener;
    /**
     * Told onKeyBoardShow on every showKeyboard call and onKeyBoardHide only when hideKeyboard
     * actually starts hiding a visible container.
     */
    private KeyboardListenerHelp.OnSoftKeyboardChangeListener keyboardChangeListener;
    // 主线程handler
    private final Handler handler = new Handler(Looper.getMainLooper());
    // 键盘隐藏tag
    private boolean hidePending = false;
    //完成键回调监听
    private OnDoneListener doneListener = null;

    /**
     * Method references make a new object each time they are evaluated, so each Runnable is kept
     * in a field; handler.removeCallbacks matches by instance and could not cancel a posting made
     * with a different reference.
     */
    private final Runnable showKeyboardRunnable = this::showKeyboard;
    private final Runnable hideKeyboardRunnable = this::hideKeyboard;
    private final Runnable hideLayoutRunnable = this::hideKeyboardLayout;
    private final Runnable showEmptyViewRunnable = this::showEmptyView;


    /**
     * The dialog must already hold its content with the ids looked up in bindViews; a missing
     * frame_layout makes setOnTouchListener throw here.
     */
    public AuthenticationKeyboardHelper(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;

        bindViews();
        initAnimations();
    }

    /**
     * 禁用系统软键盘
     *
     * @param context
     * @param editText
     */
    private void disableSystemKeyboard(Context context, EditText editText) {
        if (PatchProxy.proxy(new Object[]{context, editText}, this, changeQuickRedirect, false, 2251, new Class[]{Context.class, EditText.class}, Void.TYPE).isSupported) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Closes any system keyboard already shown for this window before switching it off for the
        // field.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        // setShowSoftInputOnFocus(false) keeps the field focusable and editable, with a cursor,
        // while stopping the system keyboard from opening on focus; it is looked up by reflection
        // so the call still compiles and runs where the method does not exist.
        try {
            // 在低版本中没有这个函数
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(editText, false);
        } catch (NoSuchMethodException exception) {
            // Without that method, TYPE_NULL is used instead, which also stops the system keyboard
            // for this field.
            editText.setInputType(InputType.TYPE_NULL);
            exception.printStackTrace();
        } catch (IllegalAccessException exception) {
            exception.printStackTrace();
        } catch (InvocationTargetException exception) {
            exception.printStackTrace();
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 绑定键盘视图
     */
    private void bindViews() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2246, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // All views come from the dialog, not the activity, so they must be part of the dialog's
        // layout.
        frameLayout = dialog.findViewById(R.id.frame_layout);
        keyboardView = dialog.findViewById(R.id.keyboard_view);
        keyboardContainer = dialog.findViewById(R.id.ll_keyboard_view);
        keyboardLayout = dialog.findViewById(R.id.ll_keyboard);
        emptyView = dialog.findViewById(R.id.empty_view);

        // Watches every touch that reaches the outer frame to close the keyboard when the user
        // taps outside it.
        frameLayout.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 2258, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }

                if (null == keyboardContainer) {
                    return false;
                }
                // Raw coordinates are compared with the container's global visible rect; a tap
                // inside it leaves the keyboard alone, and a tap outside hides it only when it is
                // still VISIBLE, so taps during or after a hide do nothing.
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                Rect rect = new Rect();
                keyboardContainer.getGlobalVisibleRect(rect);
                // 点击键盘区域外时隐藏键盘
                if (!rect.contains(x, y)) {
                    if (keyboardContainer.getVisibility() == View.VISIBLE) {
                        hideKeyboard();
                    }
                }
                // Returning false leaves the touch unconsumed, so child views under the tap still
                // receive it.
                return false;
            }
        });
    }

    /**
     * 初始化动画
     */
    private void initAnimations() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2247, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Slides the keyboard up from one full height of its own below its place (Y delta 1.0) to
        // its resting position (0.0); X does not move.
        showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );

        // Reverse of the show animation: from resting position down by one full height.
        hideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
        );

        // Both last 150 ms, the same value the delayed posts in the listeners use.
        showAnimation.setDuration(150);
        hideAnimation.setDuration(150);

        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 2259, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Schedules showEmptyView 150 ms after the slide-up starts, roughly when it ends;
                // removing first means repeated shows leave only one pending call.
                handler.removeCallbacks(showEmptyViewRunnable);
                handler.postDelayed(showEmptyViewRunnable, 150);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 2260, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Clears the finished animation so later visibility changes act on the view
                // directly.
                keyboardContainer.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 2261, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }

                // The 150 ms post is a fallback in case onAnimationEnd does not arrive;
                // hidePending records that the final hide is still owed.
                hidePending = true;
                handler.removeCallbacks(hideLayoutRunnable);
                handler.postDelayed(hideLayoutRunnable, 150);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 2262, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }

                // If the animation ends first, the fallback is cancelled and the layout is hidden
                // here; if the fallback already ran, hideKeyboardLayout has reset hidePending to
                // false and this step is skipped.
                handler.removeCallbacks(hideLayoutRunnable);
                if (hidePending) {
                    hideKeyboardLayout();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 显示透明view
     */
    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2254, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Runs after the slide-up; if the field lost focus meanwhile, the keyboard is hidden 100
        // ms later, and any queued show or hide is dropped first so only that hide remains.
        if (!editText.isFocused()) {
            handler.removeCallbacks(hideKeyboardRunnable);
            handler.removeCallbacks(showKeyboardRunnable);
            handler.postDelayed(hideKeyboardRunnable, 100);
        }

        // The empty view takes the container's current height, so it fills the same vertical space
        // as the keyboard; keyboardLayout is then asked to lay out again with it.
        emptyView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        params.height = keyboardContainer.getHeight();
        emptyView.setLayoutParams(params);
        keyboardLayout.requestLayout();
    }

    /**
     * 隐藏数字键盘
     */
    private void hideKeyboardLayout() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2255, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Reset first so whichever of the timer and onAnimationEnd comes second does nothing.
        hidePending = false;
        if (keyboardContainer != null) {
            keyboardContainer.clearAnimation();
            if (keyboardContainer.getVisibility() != View.GONE) {
                keyboardContainer.setVisibility(View.GONE);
            }
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示自定义键盘
     */
    public void initKeyboard() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2250, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // A null keyboard makes bindViews run again, which on the first call repeats the lookups
        // done in the constructor and sets the frame's touch listener again.
        if (keyboard == null || keyboardView == null) {
            bindViews();
        }
        // Picks the key layout for the current orientation each time, so a rotation between calls
        // gets the matching keys; for any other orientation value the keyboard built on an earlier
        // call is kept.
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            keyboard = new Keyboard(activity, R.xml.keyboard_number_portrait);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            keyboard = new Keyboard(activity, R.xml.keyboard_number_landscape);
        }
        //为控件设置键盘
        keyboardView.setKeyboard(keyboard);
        //是否激活可用
        keyboardView.setEnabled(true);
        //是否进行触摸反馈
        keyboardView.setPreviewEnabled(false);
        //监听
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPress(int primaryCode) {
                //按下的事件
            }

            @Override
            public void onRelease(int primaryCode) {
                //释放的事件
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                if (PatchProxy.proxy(new Object[]{primaryCode, keyCodes}, this, changeQuickRedirect, false, 2266, new Class[]{int.class, int[].class}, Void.TYPE).isSupported) {
                    return;
                }

                // Edits go straight into the Editable at the cursor. For any code other than
                // delete, cancel or done, the code is cast to a char and inserted at the cursor:
                // code 49 inserts "1".
                Editable editable = editText.getText();
                int start = editText.getSelectionStart();
                // Delete removes the one character left of the cursor: with the cursor at 3 it
                // deletes the range 2..3; with the cursor at 0 nothing changes.
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    //回退
                    if (editable != null && editable.length() > 0) {
                        if (start > 0) {
                            //光标左移一位并删除
                            editable.delete(start - 1, start);
                        }
                    }

                } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                    // Cancel and done both hide the keyboard before calling their listener, and a
                    // missing listener is skipped.
                    hideKeyboard();
                    if (null != cancelListener) {
                        cancelListener.onCancel();
                    }
                } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                    hideKeyboard();
                    if (doneListener != null) {
                        doneListener.onDone();
                    }
                } else {
                    //Unicode编码转换成输入字符并插入
                    editable.insert(start, Character.toString((char) primaryCode));
                }
            }

            @Override
            public void onText(CharSequence text) {

            }

            @Override
            public void swipeLeft() {

            }

            @Override
            public void swipeRight() {

            }

            @Override
            public void swipeDown() {

            }

            @Override
            public void swipeUp() {

            }
        });

        // Every call slides the keyboard in, even if it is already showing.
        showKeyboard();
    }

    /**
     * 输入框获取焦点 己默认注册键盘
     */
    public void attachTo2(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 2248, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null field only logs a warning, and the current target and keyboard are left
        // unchanged.
        if (editText == null) {
            CommLogUtils.w(Q1Tag.Q1_LOGIN, getClass().getSimpleName() + " attachTo() editText is null.");
            return;
        }

        // Keys from now on go into this field, replacing any earlier target.
        this.editText = editText;
        initKeyboard();

        // Focus is requested after the keyboard is shown; the container is set VISIBLE again even
        // though showKeyboard already did so.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        keyboardContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Bind已有EditText输入显示键盘
     */
    public void addEditText2(final LineEditText lineEditText) {
        if (PatchProxy.proxy(new Object[]{lineEditText}, this, changeQuickRedirect, false, 2249, new Class[]{LineEditText.class}, Void.TYPE).isSupported) {
            return;
        }

        if (lineEditText == null) {
            CommLogUtils.w(Q1Tag.Q1_LOGIN, getClass().getSimpleName() + " addEditText() editText is null.");
            return;
        }
        // The inner EditText becomes the target at once, before any focus or click happens.
        final EditText editText1 = lineEditText.getEditText();
        this.editText = editText1;
        lineEditText.setMyOnFocusChangeListene(new LineEditText.MyOnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void setMyOnFocusChangeListener(boolean focused) {
                if (PatchProxy.proxy(new Object[]{Byte.valueOf(focused ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2263, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Gaining focus rebuilds and shows the keyboard through attachTo2; losing it
                // starts the hide.
                if (focused) {
                    attachTo2(editText1);
                } else {
                    hideKeyboard();
                }
            }
        });
        // Every touch turns off the system keyboard for this field; returning false lets the
        // EditText still handle the touch for focus and cursor placement.
        editText1.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 2264, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }

                disableSystemKeyboard(activity.getApplication(), editText1);
                return false;
            }
        });

        // A click on an already focused field does not fire the focus listener, so the click path
        // attaches and shows the keyboard again.
        editText1.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2265, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                attachTo2(lineEditText.getEditText());
            }
        });
    }

    /**
     * Replaces any earlier listener; null means done only hides the keyboard.
     */
    public void setDoneListener(OnDoneListener doneListener) {
        this.doneListener = doneListener;
    }

    /**
     * Replaces any earlier listener; null means cancel only hides the keyboard.
     */
    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * 取消回调
     */
    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * 完成回调
     */
    public interface OnDoneListener {
        void onDone();
    }

    /**
     * Returns the view found in the dialog; it gets a Keyboard and action listener only after
     * initKeyboard.
     */
    public AuthenticationKeyBoard getKeyboardView() {
        return keyboardView;
    }

    /**
     * 显示虚拟键盘方法
     */
    public void showKeyboard() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2252, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Makes the key view visible in case it was hidden, then restarts the slide-up from the
        // bottom by clearing any running animation first.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
        keyboardContainer.setVisibility(View.VISIBLE);
        keyboardContainer.clearAnimation();
        keyboardContainer.startAnimation(showAnimation);
        // The listener is told even when the keyboard was already showing.
        if (null != keyboardChangeListener) {
            keyboardChangeListener.onKeyBoardShow();
        }
    }

    /**
     * 隐藏虚拟键盘方法
     */
    public void hideKeyboard() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2253, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Only a VISIBLE container is hidden; INVISIBLE marks a hide already in progress and GONE
        // a finished one, so repeat calls fall through to the log and do not restart the
        // animation.
        int visibility = keyboardContainer.getVisibility();
        if (visibility != View.INVISIBLE && visibility != View.GONE) {
            // INVISIBLE is set before the slide-down starts; GONE comes later from
            // hideKeyboardLayout after the animation.
            keyboardContainer.setVisibility(View.INVISIBLE);
            keyboardContainer.clearAnimation();
            keyboardContainer.startAnimation(hideAnimation);
            if (null != keyboardChangeListener) {
                keyboardChangeListener.onKeyBoardHide();
            }
        } else {
            // The log reads: the keyboard is already hidden, so hiding is not run again.
            CommLogUtils.d(Q1Tag.Q1_LOGIN, "键盘当前处于隐藏状态，不再执行隐藏");
        }
    }

    /**
     * Replaces any earlier listener; null stops show and hide notifications.
     */
    public void setKeyboardChangeListener(KeyboardListenerHelp.OnSoftKeyboardChangeListener keyboardChangeListener) {
        this.keyboardChangeListener = keyboardChangeListener;
    }

}
