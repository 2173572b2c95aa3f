/*
 * Lists the wallet types, one row each: the item's amount formatted by ItemViews.yuan plus the
 * q1_element string, and a withdrawal button. Items come from the constructor or setData, a null
 * list becomes an empty one, and binding reads them by position. Only the button reacts to taps,
 * and it reports the bound position, the tapped view and the item to the listener set by
 * setListener.
 */
package com.q1.sdk.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.q1.sdk.user.R;
import com.q1.sdk.user.entity.WalletWayEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallets money can be withdrawn from, each with its balance and a withdraw button.
 */
public class RedPacketWallerTypeAdapter extends RecyclerView.Adapter<RedPacketWallerTypeAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position, View view, WalletWayEntity.TypeListBean item);
    }

    private final Context context;
    private List<WalletWayEntity.TypeListBean> items;
    private OnItemClickListener listener;

    public RedPacketWallerTypeAdapter(Context context, List<WalletWayEntity.TypeListBean> items) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and items.get never meet null.
        this.items = items == null ? new ArrayList<WalletWayEntity.TypeListBean>() : items;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<WalletWayEntity.TypeListBean> items) {
        this.items = items == null ? new ArrayList<WalletWayEntity.TypeListBean>() : items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = ItemViews.row(parent.getContext());
        TextView amount = ItemViews.addWeighted(row, ItemViews.text(parent.getContext(), 16, 0xFF333333));
        TextView action = ItemViews.addButton(row, ItemViews.text(parent.getContext(), 13, 0xFFFFFFFF));
        // The button's label and background never depend on the item, so they are set once when
        // the row is created and kept by every later bind.
        action.setText(R.string.q1_withdrawal);
        action.setBackgroundResource(R.drawable.drawable_withdrawal_bg);
        return new Holder(row, amount, action);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final WalletWayEntity.TypeListBean item = items.get(position);
        final int index = position;
        // The unit text comes from the adapter's own Context, passed in at construction, not from
        // the row's context.
        holder.amount.setText(ItemViews.yuan(item.getAmount()) + context.getString(R.string.q1_element));
        // A new listener is attached on each bind, so a recycled row reports the item it now
        // shows; the row itself gets no listener, so taps outside the button do nothing.
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(index, v, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView amount;
        final TextView action;

        Holder(View itemView, TextView amount, TextView action) {
            super(itemView);
            this.amount = amount;
            this.action = action;
        }
    }
}
