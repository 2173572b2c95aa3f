package com.q1.sdk.user.contract;

import com.q1.sdk.common.ui.base.IBaseModel;

/** The find-password page (captcha to the phone, then a new password). */
public interface FindPassword2Contract {

    interface IModel extends IBaseModel {
    }

    interface IPresenter {
        void sendFindPassCaptcha(String phoneNum);

        void verifyCaptcha(String account, String captcha);
    }
}
