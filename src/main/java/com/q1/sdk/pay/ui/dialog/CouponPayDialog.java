/*
 * Bottom dialog listing usable and unusable coupons, each in its own RecyclerView with a count
 * header, plus an explain dialog and a link to code redemption. Both adapters come from the
 * CouponPresenter in the constructor. initData then reads coupon counts from PayRepository's cache
 * and attaches the adapters to views found in initView, so it must run after initView. The usable
 * adapter forwards selections to the BalanceSelectListener, which ExchangeDialog also receives so
 * that a redeemed code can signal a data change. Opening the rules cancels this dialog, and
 * cancelling them shows it again.
 */
package com.q1.sdk.pay.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.base.BasePopupBottomDialog;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.pay.R;
import com.q1.sdk.pay.adapter.CouponAdater;
import com.q1.sdk.pay.callback.BalanceSelectListener;
import com.q1.sdk.pay.callback.Refreshable;
import com.q1.sdk.pay.presenter.CouponPresenter;
import com.q1.sdk.pay.repository.PayRepository;

import java.util.List;

public class CouponPayDialog extends BasePopupBottomDialog implements View.OnClickListener, Refreshable {
    private RecyclerView usableList;
    private RecyclerView unusableList;
    private TextView usableCountText;
    private TextView unusableCountText;
    private TextView emptyView;
    private final BalanceSelectListener payCallback;
    private CouponAdater usableAdapter;
    private final CouponAdater unusableAdapter;

    private ExplainDialog explainDialog;
    private final Context context;

    public CouponPayDialog(Context context, BalanceSelectListener payCallback) {
        super(context);
        this.payCallback = payCallback;
        this.context = context;
        // The casts need mPresenter to already hold a CouponPresenter once super(context) returns;
        // a null or different presenter makes these lines throw.
        this.usableAdapter = ((CouponPresenter) this.mPresenter).createAdapter(context);
        this.unusableAdapter = ((CouponPresenter) this.mPresenter).createAvailableAdapter(context);
    }

    /**
     * A null adapter hides the whole unusable section instead of showing a count.
     */
    private void showUnusable(CouponAdater unusableAdapter) {
        if (unusableAdapter != null) {
            unusableList.setAdapter(unusableAdapter);
            List mData = CacheFactory.obtainRepository(PayRepository.class).getUnusableCoupons();
            int unusableCount =mData.size();
            // The count uses full-width parentheses, so three cached unusable coupons give the
            // disabled-coupon label followed by （3）.
            unusableCountText.setText(ResUtils.getString(R.string.q1_disabled_coupon) + "（" + unusableCount + "）");
        } else {
            unusableList.setVisibility(View.GONE);
            unusableCountText.setVisibility(View.GONE);
        }
    }

    private void showUsable(CouponAdater usableAdapter) {
        // The usable count is set from the repository list before the adapter check, so it shows
        // even when the list itself is hidden.
        List mData = CacheFactory.obtainRepository(PayRepository.class).getUsableCoupons();
        int usableCount = mData.size();
        usableCountText.setText(ResUtils.getString(R.string.q1_usable_coupon) + "（" + usableCount + "）");
        if (usableAdapter != null) {
            // Storing the adapter keeps refresh working on the one that is actually shown.
            this.usableAdapter = usableAdapter;
            usableAdapter.setSelectListener(payCallback);
            usableList.setAdapter(usableAdapter);
            emptyView.setVisibility(View.GONE);
        } else {
            // Without an adapter the list hides and the empty view takes its place.
            usableList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refresh() {
        // Guards against a presenter that returned no usable adapter.
        if (usableAdapter != null) {
            usableAdapter.clearSelection();
        }
    }

    public CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    public BasePresenter initInject() {
        return createPresenter();
    }

    @Override
    public String getPageId() {
        return "CP";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_coupon_pay;
    }

    @Override
    public void initView() {
        TextView tv_now_exchange = (TextView) findViewById(R.id.tv_now_exchange_bc_cp06);
        View iv_close = findViewById(R.id.iv_close_bc_cp03);
        TextView tv_instructions = (TextView) findViewById(R.id.tv_instructions_bc_cp02);
        usableList = (RecyclerView) findViewById(R.id.recycler_coupon);
        unusableList = (RecyclerView) findViewById(R.id.recycler_not_use);
        usableCountText = (TextView) findViewById(R.id.tv_coupon_number);
        unusableCountText = (TextView) findViewById(R.id.tv_unusable_coupon_number);
        emptyView = (TextView) findViewById(R.id.tv_not_data);
        Button btn_confirm_pay = (Button) findViewById(R.id.btn_confirm_pay_bc_cp05);

        usableList.setNestedScrollingEnabled(false);
        unusableList.setNestedScrollingEnabled(false);

        iv_close.setOnClickListener(this);
        tv_instructions.setOnClickListener(this);
        btn_confirm_pay.setOnClickListener(this);
        tv_now_exchange.setOnClickListener(this);
        // setFlags replaces the paint's whole flag set with the underline flag, so the exchange
        // link is drawn underlined.
        tv_now_exchange.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close_bc_cp03) {
            dismiss();
        } else if (id == R.id.tv_instructions_bc_cp02) {
            // explainDialog is created in initData, so this branch expects initData to have run;
            // cancelling here lets the rules dialog's cancel listener restore this one.
            cancel();
            explainDialog.show();
        } else if (id == R.id.btn_confirm_pay_bc_cp05) {
            dismiss();
        } else if (id == R.id.tv_now_exchange_bc_cp06) {
            // Each click builds a fresh ExchangeDialog that shares payCallback, so a successful
            // redemption reaches the same listener as coupon selection.
            new ExchangeDialog(context, payCallback).show();
        }
    }

    @Override
    public void initData() {
        showUsable(usableAdapter);
        showUnusable(unusableAdapter);

        explainDialog = new ExplainDialog(getContext(), ResUtils.getString(R.string.q1_mcoupon_explain), ResUtils.getString(R.string.q1_mcoupon_explain_content));
        explainDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                show();
            }
        });
    }
}
