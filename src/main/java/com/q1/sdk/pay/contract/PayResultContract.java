package com.q1.sdk.pay.contract;

import com.q1.sdk.callback.InnerCallback;

/**
 * Looks up an order's pay result.
 */
public interface PayResultContract {

    interface PayResultRepository {
        /**
         * Hands the order's status to the listener (1 = paid).
         */
        void queryResult(String appId, String orderNo, InnerCallback<Integer> listener);
    }
}
