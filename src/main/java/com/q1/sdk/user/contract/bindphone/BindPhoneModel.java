package com.q1.sdk.user.contract.bindphone;

import com.q1.sdk.common.ui.base.IBaseModel;

/** Model of the bind-phone page. */
public interface BindPhoneModel extends IBaseModel {
}
