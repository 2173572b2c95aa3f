/*
 * Pairs the real-name page's model with a view that starts a check from a name and an id card.
 */
package com.q1.sdk.user.contract;

import com.q1.sdk.common.ui.base.IBaseModel;

/** The real-name page. */
public interface RealNameContract {

    interface RealNameModel extends IBaseModel {
    }

    interface RealNameView {
        void startRealNameVerify(String name, String idCard);
    }
}
