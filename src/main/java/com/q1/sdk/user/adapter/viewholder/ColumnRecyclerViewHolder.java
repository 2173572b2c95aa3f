/*
 * Shows a titled grid of menu items inside a single list row. The constructor builds the grid, its
 * adapter and one click listener. bind then supplies the title and the items. In landscape, the
 * column count is worked out from the measured width of one sample item and a width stored in
 * shared preferences. A click opens a sub-menu, follows a URL, or only logs a warning.
 */
package com.q1.sdk.user.adapter.viewholder;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.SpUtils;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.adapter.ColumnAdapter;
import com.q1.sdk.user.entity.UserCenterMenuEntity;
import com.q1.sdk.user.url.UrlRouter;
import com.q1.sdk.user.util.JsonUtils;
import com.q1.sdk.user.ui.fragment.SubMenuFragment;
import com.q1.sdk.utils.DimensionUtils;

import java.util.List;

public class ColumnRecyclerViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView recyclerView;
    private ColumnAdapter adapter;
    private TextView titleView;
    /**
     * Field initializers run before the constructor body, so initView always starts with 4.
     * Portrait keeps this value, and so does a missing fragment.
     */
    int columnCount = 4;
    private BaseFragment fragment;

    public ColumnRecyclerViewHolder(View itemView, BaseFragment fragment) {
        super(itemView);
        this.fragment = fragment;
        initView(itemView);
    }

    private void initView(View viewItem) {
        //提供配置项 ,列数
        recyclerView = viewItem.findViewById(R.id.recycler_column);
        titleView = viewItem.findViewById(R.id.tv_title);
        GridLayoutManager mGvTypeManage = new GridLayoutManager(viewItem.getContext(), columnCount);
        adapter = new ColumnAdapter();
        recyclerView.setAdapter(adapter);
        // 横屏时按单个条目宽度计算列数
        if (fragment != null) {
            // A sample item layout is inflated with no parent and measured unconstrained to get
            // its natural width. Each column is that width plus 10dp of padding on each side.
            View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.q1_user_item_submenu_column_item, null);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int colnum = view.getMeasuredWidth() + 2 * fragment.getActivity().getResources().getDimensionPixelSize(DimensionUtils.getResourceId("q1_dp_10"));//dimen资源id
            Q1LogUtils.d(Q1Tag.Q1_USER_CENTER,"xxxxxxxxx colnum:"+ colnum);

            int orientation = fragment.getActivity().getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Example: a stored width of 720px with a 100px column (an 80px item plus 2×10px)
                // gives 720 / 100 = 7 columns. Integer division drops the remainder. If nothing
                // was stored, the default of 0 is used.
                int viewWidthInt = SpUtils.getInt("q1_viewWidth", 0);
                if (colnum > 0) {
                    columnCount = viewWidthInt / colnum;
                }
                Q1LogUtils.d(Q1Tag.Q1_USER_CENTER,viewWidthInt+"xxxxxxxxx colnum:" + columnCount + "ViewWidth()" + colnum);
                mGvTypeManage.setSpanCount(columnCount);
            }
        }

        recyclerView.setLayoutManager(mGvTypeManage);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Up to 200 off-screen item views are kept, and the pool holds at most 10 recycled views
        // of type 0. The inner grid has nested scrolling disabled, so it does not take scrolling
        // from the outer list.
        recyclerView.setItemViewCacheSize(200);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(pool);

        adapter.setOnRecyclerViewListener(new ColumnAdapter.OnColumnItemClickListener() {
            @Override
            public void onItemClick(int position, UserCenterMenuEntity.MenuEntryBean.SubItemsBean bean) {
                //跳转指定翻页
                String jumpUrl = bean.getUrl();
                // Sub-items take priority. When the fragment exists and the clicked item has
                // sub-items, a sub-menu is opened and the URL is ignored.
                if (fragment != null && bean.getSubItems() != null && bean.getSubItems().size() > 0){
                    SubMenuFragment subMenu = new SubMenuFragment();
                    fragment.nextFragment(subMenu);
                    subMenu.setData(JsonUtils.toSubItemsList(bean.getSubItems()));
                    return;
                }
                List<UserCenterMenuEntity.MenuEntryBean.TextListBean> textList = bean.getTextList();
                // A non-empty URL in the first text-list entry replaces the item's own URL. An
                // empty one keeps the item URL.
                if (textList != null && textList.size() > 0) {
                    String dataUrl = textList.get(0).getUrl();
                    if (!TextUtils.isEmpty(dataUrl)) {
                        jumpUrl = dataUrl;
                    }
                }
                if (!TextUtils.isEmpty(jumpUrl)) {
                    Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "跳转url  = " + jumpUrl);
                    UrlRouter.handleUrl(fragment, jumpUrl);
                } else {
                    Q1LogUtils.w(Q1Tag.Q1_USER_CENTER, "跳转url  = " + "null");
                }
            }
        });
    }

    /**
     * Binding a new list replaces the adapter's data. The click listener from initView stays in
     * place across binds.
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
