package com.q1.sdk.common.repository;

import com.q1.sdk.common.repository.base.AbsRepository;

/**
 * The ids of the purchase in progress: the game's order number and the SDK's order id. Ad
 * networks report them with the purchase.
 */
public class PayPurchaseRepository extends AbsRepository {
    private volatile String orderId = "";
    private volatile String sdkOrderId = "";

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId == null ? "" : orderId;
    }

    public String getSdkOrderId() {
        return sdkOrderId;
    }

    public void setSdkOrderId(String sdkOrderId) {
        this.sdkOrderId = sdkOrderId == null ? "" : sdkOrderId;
    }
}
