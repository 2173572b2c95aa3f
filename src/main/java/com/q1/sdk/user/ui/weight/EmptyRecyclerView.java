/*
 * Shows an optional placeholder view instead of the list whenever the attached adapter reports
 * zero items. setAdapter moves one shared data observer from the old adapter to the new one, and
 * setEmptyView stores the placeholder. Both setters then call updateEmptyState, as do the
 * observer's change, insert and remove callbacks. The visibility toggle is skipped until both a
 * placeholder and an adapter are present, so the two setters can be called in either order.
 */
package com.q1.sdk.user.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.sdk.common.utils.log.Q1LogUtils;

/**
 * 当 Adapter 没有数据时显示空视图的 RecyclerView
 */
public class EmptyRecyclerView extends RecyclerView {

    /**
     * Each PatchProxy.proxy call in this class checks this hook first, and when the result reports
     * isSupported the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "EmptyRecyclerView";

    private View emptyView;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2051, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The two visibilities always flip together. With 0 items the placeholder is VISIBLE and
        // the list GONE, and with 3 items the placeholder is GONE and the list VISIBLE. With no
        // placeholder or no adapter nothing is touched, so the list keeps its current visibility.
        if (emptyView != null && getAdapter() != null) {
            boolean emptyViewVisible = false;
            emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
            setVisibility(emptyViewVisible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 监听 Adapter 的数据变化，刷新空视图的显示状态
     */
    private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChanged() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2055, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(positionStart), Integer.valueOf(itemCount)}, this, changeQuickRedirect, false, 2056, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "onItemRangeInserted" + itemCount);
            updateEmptyState();
        }

        // Only full changes, inserts and removals refresh the placeholder, because the
        // range-changed and moved callbacks are not overridden.
        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(positionStart), Integer.valueOf(itemCount)}, this, changeQuickRedirect, false, 2057, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            updateEmptyState();
        }
    };

    @Override
    public void setAdapter(final RecyclerView.Adapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 2052, new Class[]{RecyclerView.Adapter.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same observer instance is reused across adapters, so it is detached from the
        // previous adapter first; otherwise the old adapter's changes would keep toggling this
        // view's placeholder.
        final RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        // Refreshes at once so the placeholder matches the new adapter's current count; with a
        // null adapter this changes nothing.
        updateEmptyState();
    }

    public void setEmptyView(final View emptyView) {
        if (PatchProxy.proxy(new Object[]{emptyView}, this, changeQuickRedirect, false, 2053, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing null leaves both visibilities as they are, because updateEmptyState needs a
        // non-null placeholder.
        this.emptyView = emptyView;
        updateEmptyState();
    }
}
