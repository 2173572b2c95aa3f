/*
 * Builds each page in code as a vertical LinearLayout: a 44dp title bar holding the back icon, a
 * centred title and the close icon, above a FrameLayout that holds the subclass layout. mRootView
 * points at that layout, so findViewById and init see only the subclass content. Navigation rides
 * on the FragmentManager back stack: nextFragment adds an entry, back pops one, and close pops
 * them all before removing the page or dismissing a parent DialogFragment.
 */
package com.q1.sdk.common.ui.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.q1.sdk.R;

/**
 * A page of the user center. Its view is a title bar (back, title, close) above the content
 * inflated from getLayoutResId; init runs once the view exists. nextFragment pushes a page over
 * this one in the same container, back returns to the page below.
 */
public abstract class BaseFragment extends Fragment {
    protected View mRootView;
    private RelativeLayout titleRl;
    private ImageView backIv;
    private ImageView closeIv;
    private TextView titleTv;

    public abstract int getLayoutResId();

    public abstract void init(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        // A clickable root takes every touch, so taps on blank parts of this page do not reach
        // views behind it.
        page.setClickable(true);

        int barHeight = dp(44);
        titleRl = new RelativeLayout(inflater.getContext());
        backIv = new ImageView(inflater.getContext());
        backIv.setImageResource(R.mipmap.bc_common_icon_back);
        // Each icon sits in a barHeight square with 12dp padding on every side, leaving a 20dp
        // image area (44 - 2 × 12).
        backIv.setPadding(dp(12), dp(12), dp(12), dp(12));
        RelativeLayout.LayoutParams backLp = new RelativeLayout.LayoutParams(barHeight, barHeight);
        backLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleRl.addView(backIv, backLp);
        titleTv = new TextView(inflater.getContext());
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleRl.addView(titleTv, titleLp);
        closeIv = new ImageView(inflater.getContext());
        closeIv.setImageResource(R.mipmap.bc_common_icon_close);
        closeIv.setPadding(dp(12), dp(12), dp(12), dp(12));
        RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(barHeight, barHeight);
        closeLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleRl.addView(closeIv, closeLp);
        page.addView(titleRl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        FrameLayout content = new FrameLayout(inflater.getContext());
        // Passing content as the parent without attaching lets the layout's own root layout params
        // apply before addView.
        mRootView = inflater.inflate(getLayoutResId(), content, false);
        content.addView(mRootView);
        // Height 0 with weight 1 gives the content all the height left under the bar.
        page.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // The first page of a container has nothing to go back to.
        shouldShowBack(getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0);
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }

    public RelativeLayout getTitleRl() {
        return titleRl;
    }

    public ImageView getBackIv() {
        return backIv;
    }

    public ImageView getCloseIv() {
        return closeIv;
    }

    public void setTitle(String title) {
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void shouldShowBack(boolean show) {
        if (backIv != null) {
            // INVISIBLE, unlike GONE, keeps the icon's slot in the bar.
            backIv.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void shouldShowClose(boolean show) {
        if (closeIv != null) {
            closeIv.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Shows the given page over this one, in this page's container; back brings this one again.
     */
    public void nextFragment(BaseFragment fragment) {
        FragmentManager manager = getFragmentManager();
        View view = getView();
        // Without a manager, a view, or a parent view to take the container id from, nothing is
        // pushed.
        if (manager == null || view == null || !(view.getParent() instanceof View)) {
            return;
        }
        int containerId = ((View) view.getParent()).getId();
        // Hiding rather than removing keeps this page's view and state, and the back-stack entry
        // lets popBackStack undo the whole transaction: the new page is removed and this one is
        // shown again. commitAllowingStateLoss still commits after the activity has saved its
        // state, at the cost of the change being lost if that state is restored.
        manager.beginTransaction()
                .hide(this)
                .add(containerId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Returns to the page below; on the first page this closes the page.
     */
    public void back() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        // The count covers the manager's whole back stack, so an entry left there by any page is
        // popped first.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            close();
        }
    }

    private void close() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        if (manager.getBackStackEntryCount() > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and doing it immediately
            // lets findFragmentById below see the container's first page again.
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        Fragment parent = getParentFragment();
        // Inside a DialogFragment the whole dialog is closed; otherwise the fragment now in this
        // page's container, whichever it is, is removed.
        if (parent instanceof android.app.DialogFragment) {
            ((android.app.DialogFragment) parent).dismissAllowingStateLoss();
        } else if (manager.findFragmentById(getId()) != null) {
            manager.beginTransaction().remove(manager.findFragmentById(getId())).commitAllowingStateLoss();
        }
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates: 44dp at density 2.75 is 121px, and 12dp is 33px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
