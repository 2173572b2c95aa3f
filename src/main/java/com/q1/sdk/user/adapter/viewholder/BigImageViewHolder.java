/*
 * Shows one tappable image for a user-center menu entry. The constructor finds the image view and
 * attaches a click listener once; later calls to bind swap in the sub-items, the image source and
 * the jump URL that this listener reads at tap time. A tap opens a sub-menu fragment when there is
 * no jump URL but there are sub-items, and otherwise routes the URL through the URL router.
 */
package com.q1.sdk.user.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.q1.common.image.ImageLoaderManager;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.entity.UserCenterMenuEntity;
import com.q1.sdk.user.url.UrlRouter;
import com.q1.sdk.user.util.JsonUtils;
import com.q1.sdk.user.ui.fragment.SubMenuFragment;

import java.util.List;

public class BigImageViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    private List<UserCenterMenuEntity.MenuEntryBean.SubItemsBean> subItems;
    private String jumpUrl;
    private BaseFragment fragment;

    public BigImageViewHolder(View itemView, BaseFragment fragment) {
        super(itemView);
        this.fragment = fragment;
        initView(itemView);
    }


    private void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_big_image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Q1LogUtils.d(Q1Tag.Q1_USER_CENTER,"mSubItemsBeans:" + subItems);
                // An empty or null jump URL selects the sub-menu path. That path acts only when
                // the fragment exists and at least one sub-item is bound; otherwise the tap does
                // nothing. The new fragment is pushed through nextFragment before it receives the
                // converted sub-item list.
                if (TextUtils.isEmpty(jumpUrl)) {
                    if (fragment != null && subItems != null && subItems.size() > 0){
                        SubMenuFragment subMenu = new SubMenuFragment();
                        fragment.nextFragment(subMenu);
                        subMenu.setData(JsonUtils.toSubItemsList(subItems));
                    }
                } else {
                    UrlRouter.handleUrl(fragment, jumpUrl);
                }
            }
        });

    }

    public void bind(List<UserCenterMenuEntity.MenuEntryBean.SubItemsBean> subItemsBeans, String bandinfo, String url) {
        // A null list clears the sub-items from an earlier bind, so a recycled holder cannot
        // open that old submenu. The URL is replaced on every bind, even by null.
        this.subItems = subItemsBeans;
        // The image is loaded from the bandinfo string, not from the jump URL.
        ImageLoaderManager.getInstance().displayImageForView(imageView, bandinfo);
        this.jumpUrl = url;
    }


}
