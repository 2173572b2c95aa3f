package com.q1.sdk.user.contract.login;

import com.q1.sdk.common.ui.base.IBaseModel;

/** Model of the account login page. */
public interface LoginModel extends IBaseModel {
}
