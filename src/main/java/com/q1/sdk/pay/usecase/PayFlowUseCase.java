/*
 * Chooses between coupon and balance for the current payment, and handles cancel by either ending
 * the payment or reopening the coupon pay screen with the cached params.
 */
package com.q1.sdk.pay.usecase;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.pay.constant.type.PayTypes;
import com.q1.sdk.pay.entity.BalanceResponse;
import com.q1.sdk.pay.entity.CouponListEntity;
import com.q1.sdk.pay.repository.PayRepository;
import com.q1.sdk.pay.order.PayResultDispatcher;
import com.q1.sdk.pay.ui.CouponPayActivity;

public class PayFlowUseCase implements IUseCase {

    public PayTypes.BalanceMode bestPayType() {
        PayTypes.BalanceMode info = PayTypes.BalanceMode.NONE;

        CouponListEntity availableCoupon = CacheFactory.obtainRepository(PayRepository.class).getSelectedCoupon();
        BalanceResponse.BalanceData balance = CacheFactory.obtainRepository(PayRepository.class).getBalanceData();

        // A missing coupon or balance counts as 0.
        double couponPratical = availableCoupon != null ? availableCoupon.getDeductionAmount() : 0;
        double balancePractical = balance != null ? balance.getUseRebate() : 0;

        // Ties go to balance, so a coupon of 0 and a rebate of 0 give BALANCE_BEST and NONE is
        // never returned.
        info = couponPratical > balancePractical ? PayTypes.BalanceMode.COUPON_BEST : PayTypes.BalanceMode.BALANCE_BEST;

        return info;
    }

    public void cancelPay() {
        // Visitor pay mode 3 makes cancel final: it dispatches code 1001 with status -101 and
        // releases all UI; any other mode reopens the coupon pay screen.
        if (CacheFactory.obtainUseCase(ConfigUseCase.class).getVisitorPay() == 3) {
            PayResultDispatcher.dispatchResult(
                    1001,
                    -101,
                    "支付取消");
            UIManager.getInstance().releaseALl();
        } else {
            // Fetches the shared use case from CacheFactory instead of calling this instance.
            CacheFactory.obtainUseCase(PayFlowUseCase.class).startCouponPay();
        }
    }

    public void startCouponPay() {
        PayParams obj = CacheFactory.obtainRepository(PayRepository.class).getPayParams();

        if (obj != null) {
            CouponPayActivity.start(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), obj);
            // The params are cleared after launching, so a second call with no new params does
            // nothing.
            CacheFactory.obtainRepository(PayRepository.class).setPayParams(null);
        }
    }
}
