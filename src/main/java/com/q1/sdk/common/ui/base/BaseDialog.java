package com.q1.sdk.common.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.q1.sdk.common.ui.manager.UIManager;

/**
 * A plain SDK dialog: on creation it sets the layout, wires the title bar (back goes one page
 * back, close closes the dialog) and runs init.
 */
public abstract class BaseDialog extends Dialog {
    private TitleViewHelper titleViewHelper;

    public BaseDialog() {
        this(BaseMvpDialog.currentActivity());
    }

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract int getLayoutResId();

    public abstract String getPageId();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(getLayoutResId());
        titleViewHelper = new TitleViewHelper(window == null ? null : window.getDecorView());
        titleViewHelper.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        titleViewHelper.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        init();
    }

    public void title(String text) {
        if (titleViewHelper != null) {
            titleViewHelper.title(text);
        }
    }

    public void title(int resId) {
        title(getContext().getString(resId));
    }

    /** The title bar, or null before the dialog is created. */
    public TitleViewHelper getTitleView() {
        return titleViewHelper;
    }

    public void shouldShowBack(boolean show) {
        if (titleViewHelper != null) {
            titleViewHelper.shouldShowBack(show);
        }
    }

    public void shouldShowClose(boolean show) {
        if (titleViewHelper != null) {
            titleViewHelper.shouldShowClose(show);
        }
    }

    /**
     * Closes this dialog for good.
     */
    public void close() {
        UIManager.getInstance().release(this);
        dismiss();
    }

    /**
     * Goes one page back: the page under this one, if UIManager showed both, comes up again.
     */
    public void back() {
        UIManager.getInstance().back(this);
    }

    /**
     * Makes the system back key go one page back.
     */
    public void onClickBackPressed() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    back();
                    return true;
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
}
