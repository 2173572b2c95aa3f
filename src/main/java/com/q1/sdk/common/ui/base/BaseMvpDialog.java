/*
 * The no-argument constructor binds the dialog to the activity ContextRepository holds at that
 * moment. All wiring waits for onCreate, which runs on the dialog's first show, and clicks on the
 * title bar and back key go through UIManager's page stack.
 */
package com.q1.sdk.common.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.manager.UIManager;

/**
 * A page of the SDK's dialog flows (login, binding, verification), shown over the game's current
 * activity. On creation it sets the layout, takes its presenter from initInject, wires the title
 * bar (back goes one page back, close closes the page) and then runs initView and initData.
 */
public abstract class BaseMvpDialog<P extends BasePresenter> extends Dialog {
    protected P mPresenter;
    protected TitleViewHelper mTitleViewHelp;
    /**
     * Holds no state of its own; it only installs a key listener on the dialog passed in.
     */
    protected BackKeyHelper mKeyboardHelp = new BackKeyHelper();

    public BaseMvpDialog() {
        this(currentActivity());
    }

    protected BaseMvpDialog(Context context) {
        super(context);
    }

    static Activity currentActivity() {
        return CacheFactory.obtainRepository(ContextRepository.class).getActivity();
    }

    public abstract int getLayoutResId();

    public abstract String getPageId();

    public abstract BasePresenter initInject();

    public abstract void initView();

    public abstract void initData();

    /**
     * Defaults to the login tag; pages of other flows override it.
     */
    public Q1Tag getTag() {
        return Q1Tag.Q1_LOGIN;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(getLayoutResId());
        setCanceledOnTouchOutside(false);
        // A presenter the subclass set before the first show is kept, and initInject is then not
        // called.
        if (mPresenter == null) {
            mPresenter = (P) initInject();
        }
        mTitleViewHelp = new TitleViewHelper(window == null ? null : window.getDecorView());
        mTitleViewHelp.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back from whatever page is on top of UIManager's stack, which is not
                // necessarily this one.
                UIManager.getInstance().back();
            }
        });
        mTitleViewHelp.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses; UIManager keeps its record of this page until its next show or
                // back drops pages that are no longer showing.
                dismiss();
            }
        });
        // From here on the back key no longer cancels the dialog: releasing it calls
        // UIManager.back, and pressing it is consumed.
        mKeyboardHelp.onClickBackPressed(this);
        initView();
        initData();
    }
}
