/*
 * PayRouter that asks the user through UIManager's shared confirm-and-cancel dialog before handing
 * the order to PayOrderManager; PayDispatcher picks it when Q1MetaUtils.isBanShu() is true.
 */
package com.q1.sdk.pay.ui.router;

import android.view.View;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.ui.ConfirmAndCancelMvpDialog;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.pay.ui.PayOrderManager;

/**
 * 支付前弹出二次确认框，确认后继续支付
 */
public class ConfirmPayRouter implements PayRouter {

    @Override
    public void route(final PayParams params) {
        // params is final so the anonymous listener can still reach it when the confirm button is
        // tapped later.
        UIManager.getInstance().show(CommonUIWindow.ConfirmAndCancelDialog, "亲爱的用户，确认继续完成支付吗？", "确认支付", "取消支付", true, new ConfirmAndCancelMvpDialog.OnConfirmAndCancelClickListener() {
            @Override
            public void onConfirmClick(View v) {
                Q1LogUtils.i(Q1Tag.Q1_PAY, "订单确认页面：onConfirmClick()");
                //点击确认按钮, 继续支付
                PayOrderManager.startPay(params);
            }

            @Override
            public void onCancelClick(View v) {
                // Cancelling only logs; no payment is started and nothing is reported back to the
                // caller.
                Q1LogUtils.i(Q1Tag.Q1_PAY, "订单确认页面：onCancelClick()");
            }
        });
    }
}
