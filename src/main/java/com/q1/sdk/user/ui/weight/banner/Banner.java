/*
 * Hosts a SLooperViewPager filling this frame and drives it with a main-thread Handler. start()
 * marks the carousel running and posts the turn runnable, which advances the pager by one and
 * reposts itself while running and while the adapter has more than one page. stop(), a touch down
 * and detaching from the window remove the pending turn; lifting the finger and reattaching repost
 * it only while running. The listener is handed to the adapter for page clicks, hears page
 * selections from the pager, and is told of page 0 when an adapter with pages is set.
 */
package com.q1.sdk.user.ui.weight.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Looping picture carousel: a SLooperViewPager over a BannerImageAdapter that, once started,
 * turns to the next page every {@link #INTERVAL_MS} ms while it has more than one page and is
 * not being touched. The listener hears of clicks, selections and the page first shown.
 */
public class Banner extends FrameLayout {
    static final long INTERVAL_MS = 3000L;

    public interface OnBannerItemClickListener {
        void onItemClick(int realPosition);

        void onItemSelected(int realPosition);

        void onItemShown(int realPosition);
    }

    private final SLooperViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerImageAdapter<?> adapter;
    private OnBannerItemClickListener listener;
    private boolean running;

    /**
     * Stops rescheduling once running is false or the adapter has one page or fewer. After that,
     * only start() brings the turns back.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (running && adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new SLooperViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    /**
     * Stops the carousel, so start() must be called again after an adapter change. The adapter
     * must not be null. onItemShown(0) fires only if the listener was set first, so set the
     * listener before the adapter.
     */
    public void setBannerAdapter(BannerImageAdapter<?> adapter) {
        stop();
        this.adapter = adapter;
        adapter.setOnItemClickListener(listener);
        viewPager.setAdapter(adapter);
        if (listener != null && adapter.getCount() > 0) {
            listener.onItemShown(0);
        }
    }

    public void start() {
        // Removing any pending turn first keeps a second start() from queueing two runnables,
        // which would turn pages twice per interval.
        stop();
        running = true;
        handler.postDelayed(turn, INTERVAL_MS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner pauses the carousel until it is lifted.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // running stays true here, so the release below can restart the timer.
            handler.removeCallbacks(turn);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && running) {
            handler.removeCallbacks(turn);
            // The full interval restarts from the release, so a page never turns right after a
            // finger leaves it.
            handler.postDelayed(turn, INTERVAL_MS);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(turn);
            handler.postDelayed(turn, INTERVAL_MS);
        }
    }
}
