package com.q1.sdk.user.ui.weight.banner;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps a PagerAdapter for SLooperViewPager so the pages run in a loop. With n > 1 real pages
 * the pager sees n + 2: raw page 0 repeats the last real page and raw page n + 1 the first, so a
 * swipe past either end lands on a copy, from which the pager jumps to the real page.
 * a(raw) maps a raw index to its real one, b(real) a real index to its raw one, a() is n.
 */
public class SLooperAdapter extends PagerAdapter {
    private final PagerAdapter adapter;

    public SLooperAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The number of real pages.
     */
    public int a() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private boolean looping() {
        return a() > 1;
    }

    /**
     * The real page shown at a raw index.
     */
    public int a(int rawPosition) {
        int real = a();
        if (!looping()) {
            return rawPosition;
        }
        return ((rawPosition - 1) % real + real) % real;
    }

    /**
     * The raw index of a real page.
     */
    public int b(int realPosition) {
        return looping() ? realPosition + 1 : realPosition;
    }

    @Override
    public int getCount() {
        return looping() ? a() + 2 : a();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return adapter.instantiateItem(container, a(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, a(position), object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        adapter.setPrimaryItem(container, a(position), object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt on a data change, since one real page can appear at two raw indices.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return adapter.getPageTitle(a(position));
    }
}
