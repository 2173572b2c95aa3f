/*
 * Builds each Banner page on demand. instantiateItem makes a FrameLayout holding a centre-cropped
 * full-size image, a wrap-sized image pinned to the top end and a white title on a translucent
 * background pinned to the bottom. It then asks the subclass to fill them from the data item at
 * that position. The page view itself is the key object the pager tracks, and destroyItem removes
 * it again. Clicks go to the listener that Banner hands over through setOnItemClickListener.
 */
package com.q1.sdk.user.ui.weight.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a Banner, one per data item: an image filling the page, a second image over it (for
 * a badge; hidden until displayImage gives it something) and a title along the bottom. The
 * subclass puts the item into them.
 */
public abstract class BannerImageAdapter<T> extends PagerAdapter {
    private final List<T> data;
    private Banner.OnBannerItemClickListener clickListener;

    public BannerImageAdapter(List<T> data) {
        // A null list becomes an empty one, so getCount returns 0. A given list is kept by
        // reference, so changes to it show up in getCount and in new pages.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract void displayImage(ImageView imageView, ImageView secondImageView, TextView textView, T item);

    public abstract void displayTitle(TextView textView, T item);

    /**
     * Each page's handler reads this field at click time, so a new listener also applies to pages
     * already built.
     */
    void setOnItemClickListener(Banner.OnBannerItemClickListener listener) {
        this.clickListener = listener;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Context context = container.getContext();
        FrameLayout page = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView secondImageView = new ImageView(context);
        page.addView(secondImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0x66000000);
        page.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        T item = data.get(position);
        displayImage(imageView, secondImageView, textView, item);
        displayTitle(textView, item);
        // Checked after both display calls, since displayImage also receives the title view. An
        // empty title is removed from layout so no bare dark strip shows.
        if (textView.getText() == null || textView.getText().length() == 0) {
            textView.setVisibility(View.GONE);
        }
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Reports the position this adapter was asked to build.
                    clickListener.onItemClick(position);
                }
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
