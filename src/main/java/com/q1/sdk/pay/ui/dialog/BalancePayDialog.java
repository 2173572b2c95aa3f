/*
 * Bottom dialog that shows the cached balance total and a list backed by BalanceAdater, whose
 * selections go to the BalanceSelectListener passed in. initView finds the views and wires the
 * clicks, and initData, which uses those views, fills them from PayRepository's cached
 * BalanceResponse and builds the explain dialog. The explain dialog and this one take turns:
 * opening the rules cancels this dialog, and cancelling the rules shows this one again. refresh
 * clears the adapter's selection without reloading any data.
 */
package com.q1.sdk.pay.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.base.BasePopupBottomDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.pay.R;
import com.q1.sdk.pay.adapter.BalanceAdater;
import com.q1.sdk.pay.callback.BalanceSelectListener;
import com.q1.sdk.pay.callback.Refreshable;
import com.q1.sdk.pay.entity.BalanceResponse;
import com.q1.sdk.pay.presenter.BalancePresenter;
import com.q1.sdk.pay.repository.PayRepository;
import com.q1.sdk.utils.Q1Utils;

import java.util.List;

public class BalancePayDialog extends BasePopupBottomDialog implements View.OnClickListener, Refreshable {
    private RecyclerView couponList;
    private TextView totalBalance;
    private ExplainDialog explainDialog;
    private View emptyView;
    private final BalanceAdater adapter;

    public BalancePayDialog(Context context, BalanceSelectListener payCallback) {
        super(context);
        // The adapter is made here, before any views exist, so initData only has to attach it.
        adapter = new BalanceAdater(getContext(), payCallback);
    }

    @Override
    public void refresh() {
        // Only the selection is reset; the list contents and the total stay as initData loaded
        // them.
        adapter.clearSelection();
    }

    public BalancePresenter createPresenter() {
        return new BalancePresenter();
    }

    @Override
    public BasePresenter initInject() {
        return createPresenter();
    }

    @Override
    public String getPageId() {
        return "CB";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_coupon_balance_pay;
    }

    @Override
    public void initView() {
        View iv_close = findViewById(R.id.iv_close_bc_cb03);
        TextView tv_instructions = (TextView) findViewById(R.id.tv_instructions_bc_cb02);
        couponList = (RecyclerView) findViewById(R.id.recycler_coupon);
        totalBalance = (TextView) findViewById(R.id.tv_total_balance);
        Button btn_confirm_pay = (Button) findViewById(R.id.btn_confirm_pay_bc_cb05);
        emptyView = findViewById(R.id.tv_not_data);

        couponList.setNestedScrollingEnabled(false);

        iv_close.setOnClickListener(this);
        tv_instructions.setOnClickListener(this);
        btn_confirm_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close_bc_cb03) {
            dismiss();
        } else if (id == R.id.tv_instructions_bc_cb02) {
            // explainDialog stays null when initData found no cached response, so in that case the
            // button does nothing.
            if (explainDialog != null) {
                // This dialog is hidden while the rules show; the rules dialog's cancel listener
                // from initData brings it back.
                this.cancel();
                explainDialog.show();
            }
        } else if (id == R.id.btn_confirm_pay_bc_cb05) {
            dismiss();
        }
    }

    @Override
    public void initData() {

        BalanceResponse balanceResponse = CacheFactory.obtainRepository(PayRepository.class).getBalanceResponse();

        // With no cached response the method stops before it attaches the adapter, sets the total
        // or builds the explain dialog.
        if (balanceResponse == null) {
            Q1LogUtils.e(Q1Tag.Q1_PAY, "balanceResponse 为空");
            return;
        }

        List<BalanceResponse.BalanceData> data = balanceResponse.getData();
        // Only a non-null, empty list shows the empty view; a null list leaves it as the layout
        // set it.
        if (data != null && data.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        // The rebate amount is formatted by Q1Utils.formatDecimal and then fills the placeholder
        // in the q1_total_balance string.
        String total = String.format(ResUtils.getString(R.string.q1_total_balance), Q1Utils.formatDecimal(balanceResponse.getRebateDouble()));
        totalBalance.setText(total);
        couponList.setAdapter(adapter);

        explainDialog = new ExplainDialog(getContext(), ResUtils.getString(R.string.q1_balance_explain), balanceResponse.getRuleMsg());
        explainDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                show();
            }
        });
    }
}
