package com.q1.sdk.user.contract.updatepass;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.ui.base.IBaseModel;

/** Model of the update-old-password page: checks the old password with the backend. */
public interface ChangePasswordListener extends IBaseModel {

    void verifyOldPassword(String oldPassword, InnerCallback<String> callback);

    default void checkOldPass(String oldPassword, InnerCallback<String> callback) {
        verifyOldPassword(oldPassword, callback);
    }
}
