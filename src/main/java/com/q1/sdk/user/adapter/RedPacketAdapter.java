/*
 * Shows the rewards of one red packet task, one row per entity: an amount label and an action
 * label. The list comes from the constructor or setData and is kept as given, and binding reads it
 * by position; setData also redraws every row. Tapping a row or its action label sends the
 * position and entity to the listener set through setOnRecyclerViewListener.
 */
package com.q1.sdk.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.q1.sdk.user.R;
import com.q1.sdk.user.entity.RedPacketTaskDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The rewards of one red packet task: amount and an action. Status 1 can be taken, "withdraw"
 * in wallet mode (mode 1) and "receive" otherwise; other statuses show as done.
 */
public class RedPacketAdapter extends RecyclerView.Adapter<RedPacketAdapter.Holder> {

    public interface OnRecyclerViewListener {
        void onItemClick(int position, RedPacketTaskDetailEntity entity);
    }

    private List<RedPacketTaskDetailEntity> tasks;
    private final int mode;
    private OnRecyclerViewListener listener;

    public RedPacketAdapter(List<RedPacketTaskDetailEntity> tasks, int mode) {
        // A null list becomes an empty one, so getItemCount and tasks.get never meet null; setData
        // applies the same rule.
        this.tasks = tasks == null ? new ArrayList<RedPacketTaskDetailEntity>() : tasks;
        this.mode = mode;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    public void setData(List<RedPacketTaskDetailEntity> tasks) {
        this.tasks = tasks == null ? new ArrayList<RedPacketTaskDetailEntity>() : tasks;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = ItemViews.row(parent.getContext());
        TextView amount = ItemViews.addWeighted(row, ItemViews.text(parent.getContext(), 16, 0xFFE8453C));
        TextView action = ItemViews.addButton(row, ItemViews.text(parent.getContext(), 13, 0xFFFFFFFF));
        return new Holder(row, amount, action);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final RedPacketTaskDetailEntity entity = tasks.get(position);
        // The position is captured when the row is bound, so the listener receives the position
        // the row had at that bind.
        final int index = position;
        holder.amount.setText(ItemViews.yuan(entity.getAmount()) + holder.itemView.getContext().getString(R.string.q1_element));
        // Only status 1 gets the mode-dependent label and the withdrawal background; any other
        // value, for example 0 or 2, takes the else branch with the fixed text and the expired
        // background.
        if (entity.getStatus() == 1) {
            holder.action.setText(mode == 1 ? R.string.q1_withdrawal : R.string.q1_one_click_receive);
            holder.action.setBackgroundResource(R.drawable.drawable_withdrawal_bg);
        } else {
            holder.action.setText("已领取");
            holder.action.setBackgroundResource(R.drawable.drawable_expire_bg);
        }
        // One listener object serves both the row and the action label, so either tap reports the
        // same position and entity; the null check lets taps happen before a listener is set.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(index, entity);
                }
            }
        };
        holder.itemView.setOnClickListener(click);
        // Setting a click listener makes the label clickable, so it takes its own taps; without
        // this line those taps would not reach the row's listener.
        holder.action.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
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
