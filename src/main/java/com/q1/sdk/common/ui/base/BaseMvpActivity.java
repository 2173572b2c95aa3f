package com.q1.sdk.common.ui.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * An SDK activity page: on creation it sets the layout, takes its presenter from initInject and
 * runs initView and initData.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends Activity {
    protected P mPresenter;

    public abstract int getLayoutResId();

    public abstract String getPageId();

    public abstract BasePresenter initInject();

    public abstract void initView();

    public abstract void initData();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        mPresenter = (P) initInject();
        initView();
        initData();
    }
}
