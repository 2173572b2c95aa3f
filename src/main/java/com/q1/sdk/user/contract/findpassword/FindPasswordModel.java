package com.q1.sdk.user.contract.findpassword;

import com.q1.sdk.common.ui.base.IBaseModel;

/** Model of the find-password page. */
public interface FindPasswordModel extends IBaseModel {
}
