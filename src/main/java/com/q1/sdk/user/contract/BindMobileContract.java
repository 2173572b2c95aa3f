package com.q1.sdk.user.contract;

import com.q1.sdk.common.ui.base.IBaseModel;

/** The bind-mobile page: its model and what its presenter offers the view. */
public interface BindMobileContract {

    interface IModel extends IBaseModel {
    }

    interface IPresenter {
        void closeBind();

        void sendBindCaptcha(String phone);
    }
}
