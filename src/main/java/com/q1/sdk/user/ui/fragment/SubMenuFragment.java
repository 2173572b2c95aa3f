/*
 * Shows a list of menu items as sections through MenuSections, in the same layout as
 * MenuItemFragment, with the back arrow always on. setData stores the list and init builds the
 * adapter. Each then calls show, which does nothing until the adapter exists, so either order ends
 * with the data displayed.
 */
package com.q1.sdk.user.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.user.R;
import com.q1.sdk.user.entity.UserCenterMenuEntity;

import java.util.List;

/**
 * A deeper level of the user-center menu, pushed over the page whose item was tapped. setData
 * may come before or after the page's view exists.
 */
public class SubMenuFragment extends BaseFragment {
    private List<UserCenterMenuEntity.MenuEntryBean.SubItemsBean> data;
    private MenuSections sections;

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_fragment_menu_item;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        shouldShowBack(true);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        sections = new MenuSections(this);
        recyclerView.setAdapter(sections);
        show();
    }

    public void setData(List<UserCenterMenuEntity.MenuEntryBean.SubItemsBean> data) {
        this.data = data;
        show();
    }

    private void show() {
        // Null until init runs, so data set earlier stays in the field until init shows it.
        if (sections == null) {
            return;
        }
        sections.setItems(data);
        // The empty text shows whenever no section came out, including for null data.
        findViewById(R.id.tv_null).setVisibility(sections.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
