/*
 * Shows a titled vertical list of menu items with divider lines, inside one row of an outer list.
 * The constructor configures the list, its decoration, its adapter and one click listener. bind
 * supplies the title and the items. A click records the item id in shared preferences, then opens
 * a sub-menu, follows a URL, or only logs.
 */
package com.q1.sdk.user.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.SpUtils;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.adapter.ItemLineDecoration;
import com.q1.sdk.user.adapter.SingleAdapter;
import com.q1.sdk.user.entity.UserCenterMenuEntity;
import com.q1.sdk.user.url.UrlRouter;
import com.q1.sdk.user.util.JsonUtils;
import com.q1.sdk.user.ui.fragment.SubMenuFragment;

import java.util.List;

public class SingleListViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView recyclerView;
    private SingleAdapter adapter;
    private TextView titleView;
    private String tag = "SingleViewHolder";
    private BaseFragment fragment;

    public SingleListViewHolder(View itemView, BaseFragment fragment) {
        super(itemView);
        this.fragment = fragment;
        initView(itemView);
    }

    private void initView(View viewItem) {
        Context context = viewItem.getContext();
        recyclerView = viewItem.findViewById(R.id.recycler_column);
        titleView = viewItem.findViewById(R.id.tv_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Dividers are drawn between rows using the land_wallet_item_line drawable.
        ItemLineDecoration lineItemDecoration = new ItemLineDecoration(context, DividerItemDecoration.VERTICAL);
        lineItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.land_wallet_item_line));
        recyclerView.addItemDecoration(lineItemDecoration);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Up to 200 off-screen rows are kept, and at most 10 recycled views of type 0 are pooled.
        // Nested scrolling is off, so the outer list handles scrolling.
        recyclerView.setItemViewCacheSize(200);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(pool);
        adapter = new SingleAdapter();
        recyclerView.setAdapter(adapter);
        //菜单点击
        adapter.setOnRecyclerViewListener(new SingleAdapter.OnSingleItemClickListener() {
            @Override
            public void onItemClick(int position, UserCenterMenuEntity.MenuEntryBean.SubItemsBean bean) {
                if (bean == null) {
                    return;
                }
                String jumpUrl = bean.getUrl();
                Q1LogUtils.d(Q1Tag.Q1_USER_CENTER,":onItemClick" + bean.getTitle() + bean.getItemId());


                // The item id is saved under "q1_onItemId" before either navigation path runs. It
                // is saved even when the click opens a sub-menu, and even when no URL is found.
                SpUtils.putString("q1_onItemId",bean.getItemId());
                if (fragment != null && bean.getSubItems() != null && bean.getSubItems().size() > 0){
                    SubMenuFragment subMenu = new SubMenuFragment();
                    fragment.nextFragment(subMenu);
                    subMenu.setData(JsonUtils.toSubItemsList(bean.getSubItems()));
                    return;
                }

                // When the first text-list entry has a non-empty URL, it overrides the item's own
                // URL. If both are empty, the click only logs.
                List<UserCenterMenuEntity.MenuEntryBean.TextListBean> textList = bean.getTextList();
                if (textList != null && textList.size() > 0) {
                    String dataUrl = textList.get(0).getUrl();
                    if (!TextUtils.isEmpty(dataUrl)) {
                        jumpUrl = dataUrl;
                    }
                }

                if (!TextUtils.isEmpty(jumpUrl)) {
                    Q1LogUtils.i(Q1Tag.Q1_USER_CENTER, "跳转url  = " + jumpUrl);
                    UrlRouter.handleUrl(fragment, jumpUrl);
                } else {
                    Q1LogUtils.i(Q1Tag.Q1_USER_CENTER, "跳转url  = " + "null");
                }
            }
        });

    }

    /**
     * An empty title hides the title view with GONE, so it takes up no space.
     */
    public void bind(List<UserCenterMenuEntity.MenuEntryBean.SubItemsBean> subItemsBeans, String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        adapter.setData(subItemsBeans);
    }
}
