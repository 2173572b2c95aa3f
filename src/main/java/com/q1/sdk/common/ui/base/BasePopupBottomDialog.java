/*
 * Creates the presenter and registers itself as the cancel listener in the constructor. onCreate
 * then sets the content and anchors a transparent window along the bottom edge, full width with
 * its height fitted to the content, before calling initView and initData.
 */
package com.q1.sdk.common.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A page that slides up from the bottom edge (the pay sheets). Its presenter is made in the
 * constructor, so subclasses can use mPresenter right after super(context).
 */
public abstract class BasePopupBottomDialog<P extends BasePresenter> extends Dialog implements DialogInterface.OnCancelListener {
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    public BasePopupBottomDialog(Context context) {
        super(context);
        // This runs before the subclass's field initialisers and constructor body, so initInject
        // must not rely on them.
        mPresenter = (P) initInject();
        setOnCancelListener(this);
    }

    public abstract int getLayoutResId();

    public abstract String getPageId();

    public abstract BasePresenter initInject();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResId());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
        initData();
    }
}
