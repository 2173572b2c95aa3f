/*
 * Builds list adapters for the coupon screen from coupons cached in PayRepository, returning null
 * instead of an adapter when the relevant list is empty. The full list preselects its first row
 * only when PayFlowUseCase judges the coupon to deduct more than the balance. The available-coupon
 * list never gets a preselection.
 */
package com.q1.sdk.pay.presenter;

import android.content.Context;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;
import com.q1.sdk.pay.adapter.CouponAdater;
import com.q1.sdk.pay.constant.type.PayTypes;
import com.q1.sdk.pay.contract.coupon.CouponContract;
import com.q1.sdk.pay.contract.coupon.CouponModel;
import com.q1.sdk.pay.entity.CouponListEntity;
import com.q1.sdk.pay.repository.PayRepository;
import com.q1.sdk.pay.usecase.PayFlowUseCase;

import java.util.List;

public class CouponPresenter extends BasePresenter<CouponModel> implements CouponContract {
    @Override
    public void getConfigData(Object data) {

    }

    @Override
    public IBaseModel initModel() {
        return createModel();
    }

    /**
     * 创建Model
     */
    public CouponModel createModel() {
        return null;
    }

    public CouponAdater createAdapter(Context context) {
        List<CouponListEntity> couponListEntities = CacheFactory.obtainRepository(PayRepository.class).getCoupons();

        CouponAdater couponAdater = null;
        // An empty list leaves the adapter null, so callers must check for null before attaching
        // it to a view.
        if (couponListEntities.size() > 0) {
            PayTypes.BalanceMode balanceMode = CacheFactory.obtainUseCase(PayFlowUseCase.class).bestPayType();
            // -1 means no row is selected and 0 preselects the first coupon; for example, a coupon
            // deduction of 5.0 against a usable rebate of 3.0 gives COUPON_BEST and index 0.
            int cselected = -1;
            if (PayTypes.BalanceMode.COUPON_BEST.equals(balanceMode)) {
                cselected = 0;
            }
            couponAdater = new CouponAdater(context, couponListEntities, cselected);
        }

        return couponAdater;
    }

    public CouponAdater createAvailableAdapter(Context context) {
        List<CouponListEntity> couponListEntities = CacheFactory.obtainRepository(PayRepository.class).getAvailableCoupons();

        // Uses the two-argument constructor, so no selection index is passed.
        return couponListEntities.size() > 0 ? new CouponAdater(context, couponListEntities) : null;
    }

}
