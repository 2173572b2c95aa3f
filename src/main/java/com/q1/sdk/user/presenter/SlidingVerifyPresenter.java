package com.q1.sdk.user.presenter;

import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;

/** Presenter of the sliding-check page; the check itself runs in the page's captcha view. */
public class SlidingVerifyPresenter extends BasePresenter {

    @Override
    public IBaseModel initModel() {
        return null;
    }
}
