/*
 * Shows withdrawal templates as a grid of text cells built in code, without a layout file, and
 * keeps one selected index shared by binding and clicks. onBindViewHolder styles each cell from
 * that index and the entity's validity. A tap moves the index, redraws only the old and new cells,
 * then tells the listener. setData swaps the list and resets the selection to the first cell.
 */
package com.q1.sdk.user.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.q1.sdk.user.R;
import com.q1.sdk.user.entity.WithdrawTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The withdrawal amounts to pick from, as a grid of cells. The picked cell is outlined in red
 * (the first one until another is tapped); amounts over the limit are greyed.
 */
public class MoneyAdapter extends RecyclerView.Adapter<MoneyAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(WithdrawTemplateEntity entity, RecyclerView.ViewHolder holder);
    }

    private final Context context;
    private List<WithdrawTemplateEntity> templates;
    private OnItemClickListener listener;
    /**
     * Index of the picked cell. It starts at 0, so the first cell is outlined until a tap moves
     * it.
     */
    private int selected;

    public MoneyAdapter(Context context, List<WithdrawTemplateEntity> templates) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.templates = templates == null ? new ArrayList<WithdrawTemplateEntity>() : templates;
    }

    public void setOnRecyclerViewListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<WithdrawTemplateEntity> templates) {
        this.templates = templates == null ? new ArrayList<WithdrawTemplateEntity>() : templates;
        // Resets the pick to 0 because the old index may point past the end of the new list.
        selected = 0;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = ItemViews.text(parent.getContext(), 15, 0xFF333333);
        cell.setGravity(Gravity.CENTER);
        int pad = ItemViews.dp(parent.getContext(), 12);
        cell.setPadding(0, pad, 0, pad);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(cell);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final WithdrawTemplateEntity entity = templates.get(position);
        TextView cell = (TextView) holder.itemView;
        cell.setText(ItemViews.yuan(entity.getAmount()) + context.getString(R.string.q1_element));
        boolean picked = position == selected;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(ItemViews.dp(context, 6));
        bg.setColor(picked ? 0xFFFFF1F0 : 0xFFF5F5F5);
        bg.setStroke(ItemViews.dp(context, 1), picked ? 0xFFE8453C : 0xFFE5E5E5);
        cell.setBackground(bg);
        // Invalid entries stay grey even when picked, though their outline still turns red. A tap
        // on them still selects them.
        cell.setTextColor(!entity.isIsValidity() ? 0xFFB1B1B1 : picked ? 0xFFE8453C : 0xFF333333);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int old = selected;
                // Reads the holder's current position rather than the bound one, since positions
                // can shift after binding.
                selected = holder.getAdapterPosition();
                // Example: with 0 picked, a tap on position 3 redraws 0 and 3. A second tap on 3
                // redraws nothing but still calls the listener.
                if (old != selected) {
                    notifyItemChanged(old);
                    notifyItemChanged(selected);
                }
                if (listener != null) {
                    listener.onItemClick(entity, holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
