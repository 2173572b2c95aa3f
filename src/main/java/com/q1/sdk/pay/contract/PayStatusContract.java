package com.q1.sdk.pay.contract;

import com.q1.sdk.pay.contract.codepay.PayModel;

/**
 * The order status query of the code pay page; its model is the code pay model.
 */
public interface PayStatusContract {

    interface PayStatusModel extends PayModel {
    }
}
