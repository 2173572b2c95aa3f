/*
 * Shows the wallet records: title and creation time stacked on the left, and a signed amount on
 * the right. Each record goes through ItemViews.fields into a JsonObject and is read by the keys
 * "title", "createTime" and "amount" rather than through getters. The list from the constructor or
 * setRecords is kept as given, a null list becomes an empty one, and rows do not react to taps.
 */
package com.q1.sdk.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.q1.sdk.user.entity.WalletRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet history: what each entry was, when, and the amount (received amounts are
 * positive, spent ones negative).
 */
public class WalletDetailsAdapter extends RecyclerView.Adapter<WalletDetailsAdapter.Holder> {
    private final Context context;
    private List<WalletRecordEntity> records;

    public WalletDetailsAdapter(Context context, List<WalletRecordEntity> records) {
        this.context = context;
        this.records = records == null ? new ArrayList<WalletRecordEntity>() : records;
    }

    public void setRecords(List<WalletRecordEntity> records) {
        this.records = records == null ? new ArrayList<WalletRecordEntity>() : records;
        notifyDataSetChanged();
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
        // Width 0 with weight 1 lets the text column take all the width the amount label leaves
        // free.
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView amount = ItemViews.addButton(row, ItemViews.text(parent.getContext(), 16, 0xFFE8453C));
        return new Holder(row, title, time, amount);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JsonObject fields = ItemViews.fields(records.get(position));
        holder.title.setText(ItemViews.string(fields, "title"));
        holder.time.setText(ItemViews.string(fields, "createTime"));
        // The amount is read as a long through ItemViews.number; the sign and the colour are both
        // chosen from this value.
        long amount = ItemViews.number(fields, "amount");
        // Only amounts above zero get a leading "+": for example 150 shows "+" followed by
        // yuan(150), and 0 shows yuan(0) with no sign.
        holder.amount.setText((amount > 0 ? "+" : "") + ItemViews.yuan(amount));
        // Zero and positive amounts share the first colour and negative ones take the second; the
        // colour is set on every bind so a recycled row does not keep the previous record's
        // colour.
        holder.amount.setTextColor(amount >= 0 ? 0xFFE8453C : 0xFF333333);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView amount;

        Holder(View itemView, TextView title, TextView time, TextView amount) {
            super(itemView);
            this.title = title;
            this.time = time;
            this.amount = amount;
        }
    }
}
