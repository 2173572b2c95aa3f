package com.q1.sdk.user.ui.auth;

import android.content.DialogInterface;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.pay.order.PayResultDispatcher;
import com.q1.sdk.pay.usecase.PayFlowUseCase;
import com.q1.sdk.user.repository.UserRepository2;
import com.q1.sdk.user.ui.visitor.PageFrom;

/**
 * 支付实名认证
 * <p>
 * The real-name page a pay stops at (FreeUseCase: a registered user without a real name). Once
 * the check passes (status 1) or is under review (2), the waiting pay goes on to the pay page;
 * closing the page (or a new pay replacing it) ends that pay as cancelled (1001).
 */
public class PayAuthenticationDialog extends RealNameAuthDialog {

    private boolean payResumed;

    public PayAuthenticationDialog() {
        super(PageFrom.PAGE_FROM_GAME);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!payResumed) {
                    PayResultDispatcher.dispatchResult(1001, PayResultDispatcher.CODE_ERROR_ABORTED, "支付取消");
                }
            }
        });
    }

    @Override
    protected void onVerifyEnd() {
        int status = CacheFactory.obtainRepository(UserRepository2.class).getUserInfo().getReadNameStatus();
        if (status == 1 || status == 2) {
            payResumed = true;
            UIManager.getInstance().release(this);
            CacheFactory.obtainUseCase(PayFlowUseCase.class).startCouponPay();
        }
    }
}
