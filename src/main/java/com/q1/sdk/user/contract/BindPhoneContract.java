package com.q1.sdk.user.contract;

import com.q1.sdk.common.ui.base.IBaseModel;

/** The bind-phone (visitor upgrade) page: its model and what its presenter offers the view. */
public interface BindPhoneContract {

    interface BindPhoneModel extends IBaseModel {
        /** Upgrades the current (visitor) account to the given account and password. */
        void upgradeRegister(String username, String password, int type);

        default void upgradeAccount(String account, String password, int loginType) {
            upgradeRegister(account, password, loginType);
        }
    }

    interface BindPhoneView {
        void bindUseCaseCallbacks();

        void requestCaptcha(String account);

        void checkAccountExist(String input);

        void upgradeAccountBind(String inputAcc, String inputPwd, boolean isEmailConfirmEnabled);

        void onBindPhoneSuccess(String input, String info);

        void onBindPhoneFailed(String input, String pwd, int errCode, String info);

        void submitBindPhone(String account, String password, boolean isEmailEnable);

        int getLoginPageType();
    }
}
