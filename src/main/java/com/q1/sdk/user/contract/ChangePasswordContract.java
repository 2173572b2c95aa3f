package com.q1.sdk.user.contract;

/** The change-password flow; its model is the update-old-password page's model. */
public interface ChangePasswordContract {

    interface ChangePasswordListener extends com.q1.sdk.user.contract.updatepass.ChangePasswordListener {
    }
}
