/*
 * Shows the cached balance entries as a single-choice RecyclerView list and tells a
 * BalanceSelectListener about each selection change. The list is read once from PayRepository in
 * the constructor, and the selected index is the only state that changes. bindHolder sets each
 * row's checked state from that index, and a row click toggles the index, notifies the listener,
 * then redraws every row. clearSelection resets the index without notifying anyone. Every method
 * first asks PatchProxy whether the call is handled elsewhere, and if so returns that result and
 * skips its own body.
 */
package com.q1.sdk.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.pay.R;
import com.q1.sdk.pay.constant.type.PayTypes;
import com.q1.sdk.pay.entity.BalanceResponse;
import com.q1.sdk.pay.callback.BalanceSelectListener;
import com.q1.sdk.pay.repository.PayRepository;
import com.q1.sdk.pay.usecase.PayFlowUseCase;
import com.q1.sdk.utils.Q1Utils;

import java.util.List;

/**
 * 余额列表适配器
 */
public class BalanceAdater extends RecyclerView.Adapter {
    /**
     * Consulted by PatchProxy at the top of every method here; when it reports isSupported, the
     * method returns that result instead of running its body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 余额列表选择的监听器
     */
    private final BalanceSelectListener listener;
    /**
     * 余额列表数据
     */
    private final List<BalanceResponse.BalanceData> balances;
    /**
     * Marks that no row is selected; while selectedPosition holds it, every row renders unchecked.
     */
    private static final int NO_POSITION = -1;
    /**
     * 默认未选中
     */
    private int selectedPosition = NO_POSITION;
    private final Context context;

    /**
     * @param listener 列表点击选择的监听器
     */
    public BalanceAdater(Context context, BalanceSelectListener listener) {
        this.context = context;
        this.listener = listener;
        // Fetched once; getItemCount, bindHolder and the click handlers all index into this same
        // list reference.
        balances = CacheFactory.obtainRepository(PayRepository.class).getBalances();
        // When the flow's best pay type is the balance mode, the first entry starts preselected;
        // with an empty list no row is ever bound, so index 0 is not read.
        if (PayTypes.BalanceMode.BALANCE_BEST.equals(CacheFactory.obtainUseCase(PayFlowUseCase.class).bestPayType())) {
            selectedPosition = 0;
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            return balances.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 21, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast relies on onCreateViewHolder, which builds only BalanceViewHolder instances for
        // every view type.
        bindHolder((BalanceViewHolder) holder, position);
    }

    public void bindHolder(BalanceViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 18, new Class[]{BalanceViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        double balance = balances.get(position).getUseRebates();
        // The row text is the localized discount template filled with the entry's useRebates after
        // Q1Utils.formatDecimal.
        String rebates = String.format(ResUtils.getString(R.string.q1_balance_discount), Q1Utils.formatDecimal(balance));
        holder.balanceText.setText(rebates);
        // Only the row whose index equals selectedPosition is checked; with NO_POSITION none is.
        holder.couponCheck.setChecked(selectedPosition == position);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 23, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                final BalanceResponse.BalanceData data = balances.get(position);
                // Tapping the selected row deselects it and reports (false, null); tapping any
                // other row selects it and reports (true, entry). Example: with selection 0,
                // tapping row 2 gives selection 2 and onBalanceResult(true, balances[2]); tapping
                // row 2 again gives NO_POSITION and onBalanceResult(false, null).
                if (selectedPosition == position) {
                    selectedPosition = NO_POSITION;
                    listener.onBalanceResult(false, null);
                } else {
                    selectedPosition = position;
                    listener.onBalanceResult(true, data);
                }
                // Rebinding all rows is what unchecks the previously selected radio button, since
                // only the tapped row's state was touched here.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds the three views found by id in the inflated item layout; findViewById returns null for
     * any id the layout lacks.
     */
    static class BalanceViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;

        private final TextView balanceText;
        private final RadioButton couponCheck;
        private final RelativeLayout itemLayout;

        public BalanceViewHolder(View itemView) {
            super(itemView);
            balanceText = itemView.findViewById(R.id.tv_balance);
            couponCheck = itemView.findViewById(R.id.rb_user_coupon);
            itemLayout = itemView.findViewById(R.id.ll_poupon_item_bc_cb04);
        }
    }

    public BalanceViewHolder inflateHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 17, new Class[]{ViewGroup.class, Integer.TYPE}, BalanceViewHolder.class);
        if (result.isSupported) {
            return (BalanceViewHolder) result.result;
        } else {
            // attachToRoot is false so RecyclerView attaches the view itself while the parent's
            // layout params still apply.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.balance_pop_item, parent, false);
            return new BalanceViewHolder(itemView);
        }
    }

    //取消已选中的项
    public void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike a row tap, this reset does not call the listener, so whoever holds the chosen
        // balance must drop it separately.
        selectedPosition = NO_POSITION;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 22, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else {
            return inflateHolder(parent, viewType);
        }
    }
}
