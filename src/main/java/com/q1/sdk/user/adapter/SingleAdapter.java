/*
 * Shows user-center menu sub-items, one row each: an optional 24dp icon loaded by
 * ImageLoaderManager from the item's icon string, a title that takes the free width, and a fixed
 * ">" label. The adapter starts with an empty list, and setData replaces it (a null list becomes
 * an empty one) and redraws every row. A row tap sends the holder's current adapter position and
 * the bound item to the listener.
 */
package com.q1.sdk.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.q1.common.image.ImageLoaderManager;
import com.q1.sdk.user.entity.UserCenterMenuEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a user-center list: icon, title and an arrow.
 */
public class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.Holder> {

    public interface OnSingleItemClickListener {
        void onItemClick(int position, UserCenterMenuEntity.MenuEntryBean.SubItemsBean bean);
    }

    /**
     * Starts empty, so the adapter can be attached to a RecyclerView before setData is called.
     */
    private List<UserCenterMenuEntity.MenuEntryBean.SubItemsBean> items = new ArrayList<>();
    private OnSingleItemClickListener listener;

    public void setOnRecyclerViewListener(OnSingleItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<UserCenterMenuEntity.MenuEntryBean.SubItemsBean> items) {
        this.items = items == null ? new ArrayList<UserCenterMenuEntity.MenuEntryBean.SubItemsBean>() : items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = ItemViews.row(parent.getContext());
        ImageView icon = new ImageView(parent.getContext());
        // The icon is a 24dp square with a 10dp right margin, both converted to pixels through
        // ItemViews.dp.
        int size = ItemViews.dp(parent.getContext(), 24);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.rightMargin = ItemViews.dp(parent.getContext(), 10);
        row.addView(icon, lp);
        TextView title = ItemViews.addWeighted(row, ItemViews.text(parent.getContext(), 15, 0xFF333333));
        // The arrow label never changes, so the holder keeps no reference to it.
        ItemViews.addButton(row, ItemViews.text(parent.getContext(), 15, 0xFF999999)).setText(">");
        return new Holder(row, icon, title);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final UserCenterMenuEntity.MenuEntryBean.SubItemsBean bean = items.get(position);
        // Null entries are allowed in the list; such a row shows an empty title and no icon.
        holder.title.setText(bean == null ? "" : bean.getTitle());
        boolean hasIcon = bean != null && !TextUtils.isEmpty(bean.getIcon());
        // Visibility is set on every bind because a recycled row may still carry the icon state of
        // an earlier item; GONE lets the title take the icon's space.
        holder.icon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
        if (hasIcon) {
            ImageLoaderManager.getInstance().displayImageForView(holder.icon, bean.getIcon());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read when the tap happens, so it follows later inserts
                    // and removals; it returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed.
                    listener.onItemClick(holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View itemView, ImageView icon, TextView title) {
            super(itemView);
            this.icon = icon;
            this.title = title;
        }
    }
}
