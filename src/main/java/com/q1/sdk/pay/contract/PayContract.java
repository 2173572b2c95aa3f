package com.q1.sdk.pay.contract;

import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.entity.Response;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.pay.constant.type.PayTypes;
import com.q1.sdk.pay.entity.AliPayTipsEntity;
import com.q1.sdk.pay.entity.BalanceResponse;
import com.q1.sdk.pay.entity.CouponListEntity;
import com.q1.sdk.pay.entity.OrderEntity;

import java.util.List;

/**
 * The discount pay page: what its presenter offers, and the model that talks to the backend.
 */
public interface PayContract {

    void queryCoupons(String channel, PayParams params);

    /**
     * @param amount the order amount in hundredths
     */
    void queryBalance(int amount);

    /**
     * @param payType  "1" Alipay, "2" WeChat
     * @param discount a CouponListEntity for COUPON_PAY, a BalanceResponse.BalanceData for BALANCE_PAY
     */
    void makeOrder2(String payType, PayTypes.PayType payType2, PayParams payParams, Object discount);

    void queryAliPayTips(String amount, String deviceIdType, String deviceId);

    interface PayModel extends IBaseModel {

        void queryCoupons(String channel, PayParams params, InnerCallback<List<CouponListEntity>> listener);

        void queryBalance(int amount, InnerCallback<BalanceResponse> listener);

        void createOrder(String payType, PayParams params, DefaultResponseCallback<OrderEntity> callback);

        void createCouponOrder(String payType, PayParams params, CouponListEntity useCoupon, DefaultResponseCallback<OrderEntity> callback);

        /**
         * @param useRebate the rebate to deduct, in hundredths
         */
        void createBalanceOrder(String payType, PayParams params, String useRebate, DefaultResponseCallback<OrderEntity> callback);

        /**
         * Hands the order's status to the listener (1 = paid).
         */
        void queryPayStatus(String appId, String orderNo, InnerCallback<Integer> listener);

        void queryAliPayTips(String amount, String deviceIdType, String deviceId, DefaultResponseCallback<Response<AliPayTipsEntity>> callback);
    }
}
