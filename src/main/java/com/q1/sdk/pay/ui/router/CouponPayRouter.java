/*
 * PayRouter that opens CouponPayActivity with the order's params on the activity currently held by
 * ContextRepository.
 */
package com.q1.sdk.pay.ui.router;

import android.app.Activity;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.pay.ui.CouponPayActivity;

/**
 * 打开代金券支付页面
 */
public class CouponPayRouter implements PayRouter {
    @Override
    public void route(PayParams params) {
        // The activity comes from the shared repository, so this router needs one to have been
        // stored there first.
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        CouponPayActivity.start(activity, params);
    }
}
