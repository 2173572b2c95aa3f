package com.q1.sdk.pay.presenter;

import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;

/**
 * The balance dialog's presenter. The dialog shows the balance cached in PayRepository, so there
 * is no model.
 */
public class BalancePresenter extends BasePresenter {

    @Override
    public IBaseModel initModel() {
        return null;
    }
}
