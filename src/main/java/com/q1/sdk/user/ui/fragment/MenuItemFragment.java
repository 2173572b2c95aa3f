package com.q1.sdk.user.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.user.R;
import com.q1.sdk.user.entity.UserCenterMenuEntity;
import com.q1.sdk.user.repository.UserCenterConfig;

/**
 * The page of one user-center tab. Arguments: "index" (-1 for the red packet tab, which shows
 * the red packet home; otherwise the entry's place in the menu), "itemId" (the menu entry whose
 * items are shown, as sections) and "back" (whether the back arrow shows).
 */
public class MenuItemFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.q1_user_fragment_menu_item;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int index = args == null ? -1 : args.getInt("index", -1);
        shouldShowBack(args != null && args.getBoolean("back", false));
        if (index < 0) {
            // The red packet home brings its own title bar.
            getTitleRl().setVisibility(View.GONE);
            mRootView.setId(R.id.frame_layout);
            findViewById(R.id.recycler).setVisibility(View.GONE);
            if (getChildFragmentManager().findFragmentById(R.id.frame_layout) == null) {
                getChildFragmentManager().beginTransaction().add(R.id.frame_layout, new RedFragment()).commitAllowingStateLoss();
            }
            return;
        }
        UserCenterMenuEntity.MenuEntryBean entry = UserCenterConfig.getMenuEntry(args.getString("itemId", ""));
        TextView empty = findViewById(R.id.tv_null);
        if (entry == null) {
            empty.setVisibility(View.VISIBLE);
            return;
        }
        setTitle(entry.getTitle());
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        MenuSections sections = new MenuSections(this);
        recyclerView.setAdapter(sections);
        sections.setItems(entry.getSubItems());
        empty.setVisibility(sections.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
