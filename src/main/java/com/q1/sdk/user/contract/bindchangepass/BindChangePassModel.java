package com.q1.sdk.user.contract.bindchangepass;

import com.q1.sdk.common.ui.base.IBaseModel;

/** Model of the bind-then-change-password page. */
public interface BindChangePassModel extends IBaseModel {
}
