/*
 * Turns a flat list of menu items into section rows for a RecyclerView. setItems sorts each item
 * into a section, and the adapter methods create and bind one view holder per section by its type.
 * Grid items are collected into one section placed ahead of all the others. Picture and list
 * sections keep their input order. Child items are parsed from each item's sub-item data with
 * JsonUtils, both when sorting and again when binding a large image. The fragment is passed to
 * every view holder.
 */
package com.q1.sdk.user.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.user.R;
import com.q1.sdk.user.adapter.viewholder.BigImageViewHolder;
import com.q1.sdk.user.adapter.viewholder.ColumnRecyclerViewHolder;
import com.q1.sdk.user.adapter.viewholder.ImageViewHolder;
import com.q1.sdk.user.adapter.viewholder.SingleListViewHolder;
import com.q1.sdk.user.entity.UserCenterMenuEntity.MenuEntryBean.SubItemsBean;
import com.q1.sdk.user.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the items of a user-center menu as sections. An item with an icon but no title is a
 * picture: a large image opening its own items when it has some, a banner following its link
 * otherwise. Of the titled items, each with items of its own becomes a titled list of them, and
 * the rest share one grid. Used by MenuItemFragment and SubMenuFragment.
 */
class MenuSections extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_GRID = 0;
    static final int TYPE_LIST = 1;
    static final int TYPE_BANNER = 2;
    static final int TYPE_BIG_IMAGE = 3;

    /**
     * One row of the adapter. The type picks the holder, title is set only for lists, and items
     * holds either the single picture item or the entries of a list or the grid.
     */
    private static final class Section {
        final int type;
        final String title;
        final List<SubItemsBean> items;

        Section(int type, String title, List<SubItemsBean> items) {
            this.type = type;
            this.title = title;
            this.items = items;
        }
    }

    private final BaseFragment fragment;
    private final List<Section> sections = new ArrayList<>();

    MenuSections(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Rebuilds every section and notifies. For example, input [A titled, P icon-only with
     * children, B titled with children, C titled] gives the grid [A, C], then a large image for P,
     * then list B. Null input, or input with only null items, leaves no sections.
     */
    void setItems(List<SubItemsBean> items) {
        sections.clear();
        List<SubItemsBean> grid = new ArrayList<>();
        List<Section> rest = new ArrayList<>();
        if (items != null) {
            for (SubItemsBean item : items) {
                if (item == null) {
                    continue;
                }
                List<SubItemsBean> children = JsonUtils.toSubItemsList(item.getSubItems());
                boolean hasChildren = children != null && !children.isEmpty();
                // An empty title with an icon makes a picture whether or not there are children.
                // An item with neither title nor icon goes on to the list or grid checks.
                if (TextUtils.isEmpty(item.getTitle()) && !TextUtils.isEmpty(item.getIcon())) {
                    List<SubItemsBean> one = new ArrayList<>();
                    one.add(item);
                    rest.add(new Section(hasChildren ? TYPE_BIG_IMAGE : TYPE_BANNER, null, one));
                } else if (hasChildren) {
                    rest.add(new Section(TYPE_LIST, item.getTitle(), children));
                } else {
                    grid.add(item);
                }
            }
        }
        // The grid goes in only when it has items.
        if (!grid.isEmpty()) {
            sections.add(new Section(TYPE_GRID, null, grid));
        }
        sections.addAll(rest);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return sections.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BIG_IMAGE) {
            return new BigImageViewHolder(inflater.inflate(R.layout.q1_user_item_menu_big_image, parent, false), fragment);
        }
        if (viewType == TYPE_BANNER) {
            return new ImageViewHolder(inflater.inflate(R.layout.q1_user_item_menu_banner, parent, false), fragment);
        }
        View view = inflater.inflate(R.layout.q1_user_item_menu_list, parent, false);
        // Grid and list share one layout and differ only in holder; any other view type also ends
        // up as a SingleListViewHolder.
        return viewType == TYPE_GRID ? new ColumnRecyclerViewHolder(view, fragment) : new SingleListViewHolder(view, fragment);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = sections.get(position);
        if (holder instanceof BigImageViewHolder) {
            // Picture sections hold exactly one item, and its children are parsed again here
            // instead of being kept from setItems.
            SubItemsBean item = section.items.get(0);
            ((BigImageViewHolder) holder).bind(JsonUtils.toSubItemsList(item.getSubItems()), item.getIcon(), null);
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(section.items.get(0));
        } else if (holder instanceof ColumnRecyclerViewHolder) {
            ((ColumnRecyclerViewHolder) holder).bind(section.items, section.title);
        } else if (holder instanceof SingleListViewHolder) {
            ((SingleListViewHolder) holder).bind(section.items, section.title);
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
