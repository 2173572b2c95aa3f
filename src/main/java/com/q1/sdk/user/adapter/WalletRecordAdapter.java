/*
 * Shows the withdrawal records: title and creation time on the left, and on the right an amount
 * above a status label. Each record goes through ItemViews.fields into a JsonObject and is read by
 * the keys "title", "createTime", "amount" and "status". The status text comes from statusText and
 * its colour from a separate check on the same value, so both places must change together when a
 * status is added. A null list becomes an empty one, and rows do not react to taps.
 */
package com.q1.sdk.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.q1.sdk.user.entity.WithdrawalRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The withdrawal records: where the money went, when, the amount and the state of the transfer
 * (0 in progress, 1 paid out, other values failed).
 */
public class WalletRecordAdapter extends RecyclerView.Adapter<WalletRecordAdapter.Holder> {
    private final Context context;
    private List<WithdrawalRecordEntity> records;

    public WalletRecordAdapter(List<WithdrawalRecordEntity> records, Context context) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and records.get never meet null;
        // setData applies the same rule.
        this.records = records == null ? new ArrayList<WithdrawalRecordEntity>() : records;
    }

    public void setData(List<WithdrawalRecordEntity> records) {
        this.records = records == null ? new ArrayList<WithdrawalRecordEntity>() : records;
        notifyDataSetChanged();
    }

    /**
     * Static and package-private, so it can be called without an adapter instance; every value
     * other than 0 and 1, negatives included, maps to the failure text.
     */
    static String statusText(long status) {
        if (status == 0) {
            return "处理中";
        }
        return status == 1 ? "已到账" : "提现失败";
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = ItemViews.row(parent.getContext());
        LinearLayout texts = new LinearLayout(parent.getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = ItemViews.text(parent.getContext(), 15, 0xFF333333);
        TextView time = ItemViews.text(parent.getContext(), 12, 0xFF999999);
        texts.addView(title);
        texts.addView(time);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout right = new LinearLayout(parent.getContext());
        right.setOrientation(LinearLayout.VERTICAL);
        TextView amount = ItemViews.text(parent.getContext(), 16, 0xFF333333);
        TextView status = ItemViews.text(parent.getContext(), 12, 0xFF999999);
        right.addView(amount);
        right.addView(status);
        // The right column is added with default layout parameters, so it wraps its content and
        // the weighted text column takes the rest of the width.
        row.addView(right);
        return new Holder(row, title, time, amount, status);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JsonObject fields = ItemViews.fields(records.get(position));
        holder.title.setText(ItemViews.string(fields, "title"));
        holder.time.setText(ItemViews.string(fields, "createTime"));
        // The "-" is added whatever sign the stored amount has, because every row here is money
        // paid out.
        holder.amount.setText("-" + ItemViews.yuan(ItemViews.number(fields, "amount")));
        long status = ItemViews.number(fields, "status");
        holder.status.setText(statusText(status));
        // The three colour branches match the three cases of statusText: 1, then 0, then any other
        // value; for example status 2 gets the failure text and the third colour.
        holder.status.setTextColor(status == 1 ? 0xFF4CAF50 : status == 0 ? 0xFFF5A623 : 0xFFE8453C);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView amount;
        final TextView status;

        Holder(View itemView, TextView title, TextView time, TextView amount, TextView status) {
            super(itemView);
            this.title = title;
            this.time = time;
            this.amount = amount;
            this.status = status;
        }
    }
}
