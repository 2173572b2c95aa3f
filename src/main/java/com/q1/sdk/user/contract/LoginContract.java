/*
 * Pairs the saved-account login model with a presenter that acts on one saved account, either to
 * log in or on a list click.
 */
package com.q1.sdk.user.contract;

import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.user.entity.AccountInfo;

/** The saved-account login page. */
public interface LoginContract {

    interface IModel extends IBaseModel {
    }

    interface IPresenter {
        void loginWithAccount(AccountInfo.Account account);

        void onItemClick(AccountInfo.Account account);
    }
}
