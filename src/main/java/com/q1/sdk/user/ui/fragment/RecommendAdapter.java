/*
 * Shows RedPacketTaskDetailEntity entries as cards built in code, each with an amount text over a
 * claim label. setData replaces the list and refreshes. onBindViewHolder formats the amount, picks
 * the label and background from the status, and wires a click that reaches the listener only while
 * the status is 1. The listener is set through setOnRecyclerViewListener and may be null, in which
 * case clicks do nothing.
 */
package com.q1.sdk.user.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.q1.sdk.user.R;
import com.q1.sdk.user.entity.RedPacketTaskDetailEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The recommended rewards across the top of the red packet home, as a row of cards: amount and
 * a claim label (greyed once claimed).
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.Holder> {

    public interface OnRecommendItemClickListener {
        void onItemClick(int position, RedPacketTaskDetailEntity taskDetailEntity);
    }

    /**
     * Never null, because setData swaps null for an empty list. A non-null list is kept by
     * reference, not copied.
     */
    private List<RedPacketTaskDetailEntity> data = new ArrayList<>();
    private OnRecommendItemClickListener listener;

    public void setOnRecyclerViewListener(OnRecommendItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<RedPacketTaskDetailEntity> data) {
        this.data = data == null ? new ArrayList<RedPacketTaskDetailEntity>() : data;
        notifyDataSetChanged();
    }

    /**
     * Converts dp to pixels with the view's display density, truncated.
     */
    private static int dp(View view, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        int pad = dp(parent, 8);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFF1F0);
        bg.setCornerRadius(dp(parent, 6));
        card.setBackground(bg);
        // Each card is a fixed 88 dp wide, and the 8 dp padding value doubles as the gap to its
        // right.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(dp(parent, 88), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = pad;
        card.setLayoutParams(lp);
        TextView amount = new TextView(parent.getContext());
        amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        amount.setTextColor(0xFFE8453C);
        card.addView(amount);
        TextView action = new TextView(parent.getContext());
        action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        action.setTextColor(0xFFFFFFFF);
        action.setPadding(pad, dp(parent, 2), pad, dp(parent, 2));
        card.addView(action);
        return new Holder(card, amount, action);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final RedPacketTaskDetailEntity entity = data.get(position);
        // The amount is divided by 100 and shown with two decimals, followed by the q1_element
        // string; for example 1234 gives "12.34". Locale.US keeps the decimal point a dot.
        holder.amount.setText(String.format(Locale.US, "%.2f", entity.getAmount() / 100.0)
                + holder.itemView.getContext().getString(R.string.q1_element));
        // Only status 1 counts as claimable; every other status gets the claimed label and the
        // grey background.
        boolean claimable = entity.getStatus() == 1;
        holder.action.setText(claimable ? "领取" : "已领取");
        holder.action.setBackgroundResource(claimable ? R.drawable.drawable_withdrawal_bg : R.drawable.drawable_expire_bg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again at click time, so an entity whose status changed since
                // binding no longer calls the listener. getAdapterPosition gives the holder's
                // current position, which is NO_POSITION if the row is being removed.
                if (listener != null && entity.getStatus() == 1) {
                    listener.onItemClick(holder.getAdapterPosition(), entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the two text views created in onCreateViewHolder so binding need not look them up.
     */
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
