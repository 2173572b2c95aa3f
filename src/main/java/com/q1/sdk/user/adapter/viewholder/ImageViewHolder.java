/*
 * Shows one menu entry as a titled banner holding a single image. Tapping the banner opens a
 * sub-menu, follows a URL, or only logs a warning. Unlike the other holders, this one builds its
 * banner adapter and click listener fresh on every bind and then starts the banner.
 */
package com.q1.sdk.user.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.q1.sdk.user.ui.weight.banner.Banner;
import com.q1.sdk.user.ui.weight.banner.BannerImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    private Banner banner;
    private TextView titleView;
    private BaseFragment fragment;

    public ImageViewHolder(View itemView, BaseFragment fragment) {
        super(itemView);
        this.fragment = fragment;
        initView(itemView);
    }

    private void initView(View view) {
        banner = view.findViewById(R.id.banner);
        titleView = view.findViewById(R.id.tv_title);
    }

    public void bind(UserCenterMenuEntity.MenuEntryBean.SubItemsBean subItems) {
        // A null entry returns early, so a recycled holder keeps showing the title, image and
        // click target of its last bind.
        if(subItems==null){
            return;
        }
        //P1:提供图片数据
        String url = subItems.getUrl();
        String title = subItems.getTitle();
        String icon = subItems.getIcon();

        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // The banner always gets exactly one image, the entry's icon, even when that icon is null
        // or empty.
        List<String> imageList = new ArrayList<>();
        imageList.add(icon);
        Q1LogUtils.d(Q1Tag.Q1_USER_CENTER,"xxxxxxxxxxxupdateImage:" + icon);
        BannerImageAdapter<String> adapter = new BannerImageAdapter<String>(imageList) {
            @Override
            public void displayImage(ImageView imageView, ImageView secondImageView, TextView textView, String imageUrl) {
                ImageLoaderManager.getInstance().displayImageForView(imageView, imageUrl);
            }

            @Override
            public void displayTitle(TextView managerName, String s) {

            }
        };
        // The listener captures this bind's entry and URL, so every bind replaces the listener
        // from the bind before it.
        banner.setOnBannerItemClickListener(new Banner.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int realPosition) {
                String jumpUrl = url;

                // The choice follows the same priority as the grid and list holders: sub-items
                // first, then a non-empty URL from the first text-list entry, then the entry's own
                // URL.
                if (fragment != null && subItems.getSubItems() != null && subItems.getSubItems().size() > 0){
                    SubMenuFragment subMenu = new SubMenuFragment();
                    fragment.nextFragment(subMenu);
                    subMenu.setData(JsonUtils.toSubItemsList(subItems.getSubItems()));
                    return;
                }
                List<UserCenterMenuEntity.MenuEntryBean.TextListBean> textList = subItems.getTextList();
                if (textList != null && textList.size() > 0) {
                    String jtitle = textList.get(0).getUrl();
                    if (!TextUtils.isEmpty(jtitle)) {
                        jumpUrl = jtitle;
                    }
                }

                if (!TextUtils.isEmpty(jumpUrl)) {
                    Q1LogUtils.w(Q1Tag.Q1_USER_CENTER, "跳转url  = " + jumpUrl);
                    UrlRouter.handleUrl(fragment, jumpUrl);
                } else {
                    Q1LogUtils.w(Q1Tag.Q1_USER_CENTER, "跳转url  = " + "null");
                }

            }

            @Override
            public void onItemSelected(int realPosition) {

            }

            @Override
            public void onItemShown(int realPosition) {

            }
        });
        banner.setBannerAdapter(adapter);
        // start runs on every bind, after both the adapter and the listener are set.
        banner.start();
    }
}
