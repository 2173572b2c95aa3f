/*
 * Wraps whatever adapter is supplied in an SLooperAdapter and translates page indices in both
 * directions, so callers and their listeners see values from adapter.a while ViewPager works with
 * indices from adapter.b. One private listener is the only one registered with ViewPager itself.
 * It forwards scroll, state and selection events to the caller's listeners, which are kept in a
 * separate list. When the pager settles on its first or last raw index, it jumps to the matching
 * position without animation. setAdapter must be called before getCurrentItem or setCurrentItem,
 * because both dereference the wrapper.
 */
package com.q1.sdk.user.ui.weight.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持轮播的ViewPager
 */
public class SLooperViewPager extends ViewPager {
    /**
     * Wrapper built in setAdapter around the caller's adapter; getAdapter returns this wrapper,
     * not the adapter that was passed in.
     */
    private SLooperAdapter adapter;
    /**
     * Caller listeners, created lazily on the first add; duplicates are allowed and each copy is
     * called, and they are reached only through pageChangeListener.
     */
    private List<OnPageChangeListener> listeners;
    public SLooperViewPager(Context context) {
        this(context, null);
    }

    public SLooperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Field initializers run after the super constructor and before this line, so
        // pageChangeListener is already assigned when it is registered here.
        registerPageListener();
    }

    private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        // Starts at -1 so the first onPageSelected is always forwarded, whatever the position.
        private float lastPosition = -1f;
        // Starts at -1 so the very first onPageScrolled call can never satisfy the
        // two-zero-offsets test below.
        private float lastOffset = -1f;

        @Override
        public void onPageScrollStateChanged(int state) {
            if (adapter != null) {
                int current = SLooperViewPager.super.getCurrentItem();
                int position = adapter.a(current);
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Only the raw first and last indices trigger the jump; setCurrentItem runs
                    // position back through adapter.b and skips the animation.
                    if (current == 0 || current == adapter.getCount() - 1) {
                        SLooperViewPager.this.setCurrentItem(position, false);
                    }
                }
            }

            if (listeners != null) {
                for (int i = 0; i < listeners.size(); i++) {
                    OnPageChangeListener listener = listeners.get(i);
                    if (listener != null) {
                        listener.onPageScrollStateChanged(state);
                    }
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            if (adapter != null) {
                int current = adapter.a(position);
                // The jump needs two consecutive callbacks with offset 0 at an edge index, meaning
                // the scroll has actually come to rest there rather than just passing through.
                if (positionOffset == 0 && lastOffset == 0 && (position == 0 || position == adapter.getCount() - 1)) {
                    SLooperViewPager.this.setCurrentItem(current, false);
                }

                lastOffset = positionOffset;

                if (listeners != null) {
                    for (int i = 0; i < listeners.size(); i++) {
                        OnPageChangeListener listener = listeners.get(i);
                        if (listener != null) {
                            // On the index equal to adapter.a() - 1, offsets are flattened: with
                            // offset 0.7 listeners get (0, 0, 0), with 0.3 they get (current, 0,
                            // 0).
                            if (current != adapter.a() - 1) {
                                listener.onPageScrolled(current, positionOffset, positionOffsetPixels);
                            } else {
                                if (positionOffset > .5) {
                                    listener.onPageScrolled(0, 0, 0);
                                } else {
                                    listener.onPageScrolled(current, 0, 0);
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            int current = adapter.a(position);
            // A selection that maps to the same value as the previous one is dropped, so listeners
            // see each value only once in a row.
            if (lastPosition != current) {
                lastPosition = current;
                if (listeners != null) {
                    for (int i = 0; i < listeners.size(); i++) {
                        OnPageChangeListener listener = listeners.get(i);
                        if (listener != null) {
                            listener.onPageSelected(current);
                        }
                    }
                }
            }
        }
    };

    private void registerPageListener() {
        ViewPager.OnPageChangeListener listener = pageChangeListener;
        if (listener != null) {
            // Removing first keeps repeated calls from registering the internal listener twice.
            super.removeOnPageChangeListener(listener);
        }
        super.addOnPageChangeListener(listener);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (null == listeners) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getCurrentItem() {
        return adapter.a(super.getCurrentItem());
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(this.adapter = new SLooperAdapter(adapter));
        // Resets to index 0, which passes through adapter.b like any other setCurrentItem call.
        setCurrentItem(0, false);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Every requested item is converted by adapter.b before ViewPager sees it, and
        // getCurrentItem converts back with adapter.a.
        super.setCurrentItem(adapter.b(item), smoothScroll);
    }

}
