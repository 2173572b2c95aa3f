package com.q1.sdk.pay.contract.codepay;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.ui.base.IBaseModel;

/**
 * The QR code pay page's model.
 */
public interface PayModel extends IBaseModel {

    /**
     * Hands the order's status to the listener (1 = paid).
     */
    void queryStatus(String appId, String orderNo, InnerCallback<Integer> listener);
}
