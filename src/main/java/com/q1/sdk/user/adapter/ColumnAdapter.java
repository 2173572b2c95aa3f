package com.q1.sdk.user.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.q1.common.image.ImageLoaderManager;
import com.q1.sdk.user.R;
import com.q1.sdk.user.entity.UserCenterMenuEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of a user-center grid: each item's icon above its title.
 */
public class ColumnAdapter extends RecyclerView.Adapter<ColumnAdapter.Holder> {

    public interface OnColumnItemClickListener {
        void onItemClick(int position, UserCenterMenuEntity.MenuEntryBean.SubItemsBean bean);
    }

    private List<UserCenterMenuEntity.MenuEntryBean.SubItemsBean> items = new ArrayList<>();
    private OnColumnItemClickListener listener;

    public void setOnRecyclerViewListener(OnColumnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<UserCenterMenuEntity.MenuEntryBean.SubItemsBean> items) {
        this.items = items == null ? new ArrayList<UserCenterMenuEntity.MenuEntryBean.SubItemsBean>() : items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.q1_user_item_submenu_column_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final UserCenterMenuEntity.MenuEntryBean.SubItemsBean bean = items.get(position);
        holder.title.setText(bean.getTitle());
        if (!TextUtils.isEmpty(bean.getIcon())) {
            ImageLoaderManager.getInstance().displayImageForView(holder.icon, bean.getIcon());
        } else {
            holder.icon.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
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

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_name);
        }
    }
}
