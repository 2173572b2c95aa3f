package com.q1.sdk.user.contract.phonelogin;

import com.q1.sdk.common.ui.base.IBaseModel;

/** Model of the phone login page. */
public interface PhoneLoginModel extends IBaseModel {
}
