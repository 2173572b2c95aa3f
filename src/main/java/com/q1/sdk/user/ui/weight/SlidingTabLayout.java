/*
 * Shows one tab per page of the ViewPager's adapter inside a horizontal scroll container, colours
 * the current tab and paints an underline beneath it in onDraw. Only setViewPager rebuilds the
 * tabs, taking the adapter's page count and titles. Moving the highlight goes through
 * setCurrentTab, which restyles the titles, repaints and scrolls the chosen tab toward the middle.
 * A tab tap turns the pager first and then calls setCurrentTab. currentTab is shared by the tap
 * handlers, the styling pass and onDraw.
 */
package com.q1.sdk.user.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling strip of tab titles for a ViewPager, taken from the adapter's page titles, with an
 * underline under the current tab. Tapping a tab turns the pager to that page.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * The only child of this scroll view; its children are the TextView tabs, so a child's index
     * equals its page index.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport keeps the container at least as wide as this view, so the weighted
        // tabs share the width when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Lets onDraw run so the indicator gets painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFFE8453C);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        notifyDataSetChanged();
    }

    /**
     * Drops the old tabs and builds one per adapter page. A missing pager or adapter gives no
     * tabs, and a null title becomes an empty label.
     */
    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(12), 0, dp(12), 0);
            // Copied into a final local so each click handler keeps its own page index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                    setCurrentTab(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Clamps the saved tab into the new range. With 5 tabs, a saved 7 becomes 4; with no tabs,
        // min gives -1 and max lifts it to 0, which onDraw's child-count check then skips.
        currentTab = Math.max(0, Math.min(currentTab, count - 1));
        updateTabStyles();
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions are ignored, leaving the current tab unchanged.
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        currentTab = position;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        // Scrolls so the tab sits centred: a view width of 1000 with the tab at left 1200 and
        // width 200 gives 1200 - 400 = 800. Tabs near the start would need a negative scroll, so
        // it is held at 0.
        smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * The cast holds because notifyDataSetChanged adds only TextViews to the container.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == currentTab ? 0xFFE8453C : 0xFF666666);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips the indicator when there are no tabs, where currentTab is 0 but no child 0 exists.
        if (currentTab < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(currentTab);
            int height = dp(2);
            // The bar is inset by the tabs' 12dp side padding so it spans the text area, and it is
            // drawn 2dp tall along the bottom edge.
            canvas.drawRect(tab.getLeft() + dp(12), getHeight() - height, tab.getRight() - dp(12), getHeight(), indicatorPaint);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
