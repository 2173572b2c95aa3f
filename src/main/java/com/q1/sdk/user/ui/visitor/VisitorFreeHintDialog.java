package com.q1.sdk.user.ui.visitor;

import android.view.View;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.window.MessageDialog;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.pay.usecase.PayFlowUseCase;
import com.q1.sdk.user.R;

/**
 * 游客充值提示
 * <p>
 * Shown when a visitor pays and the game's visitor-pay setting is not 1 (FreeUseCase). Its button
 * hands the waiting pay to PayFlowUseCase.cancelPay, which ends it or opens the pay page as the
 * setting says.
 */
public class VisitorFreeHintDialog extends MessageDialog {

    public VisitorFreeHintDialog() {
        super(null);
        setCancelable(false);
        setTitleText(ResUtils.getString(com.q1.sdk.R.string.q1_common_tip_title));
        setMessage(ResUtils.getString(R.string.q1_visitor_free_hint));
        addButton(ResUtils.getString(com.q1.sdk.R.string.q1_common_i_know), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CacheFactory.obtainUseCase(PayFlowUseCase.class).cancelPay();
            }
        });
    }
}
