package com.q1.sdk.user.contract.bindaccount;

import com.q1.sdk.common.ui.base.IBaseModel;

/** Model of the bind-account page. */
public interface BindAccountModel extends IBaseModel {
}
