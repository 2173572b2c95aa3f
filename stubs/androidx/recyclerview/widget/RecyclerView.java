// Stand-in for androidx.recyclerview's RecyclerView: a small list widget that creates and binds a
// view holder for every item of its adapter, lays the items out as its LinearLayoutManager or
// GridLayoutManager says (with the offsets of its item decorations), scrolls by dragging, and
// rebinds whenever the adapter reports a data change. It does not recycle views off screen.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private RecycledViewPool mPool = new RecycledViewPool();
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final State mState = new State();
    private final Rect mTmpRect = new Rect();
    private boolean mRebinding;
    private boolean mRebindPending;
    private int mContentWidth;
    private int mContentHeight;
    private float mLastTouchX;
    private float mLastTouchY;
    private boolean mDragging;
    private final int mTouchSlop;

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebind();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebind();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebind();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebind();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rebind();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        mAdapter = adapter;
        for (ViewHolder holder : mHolders) {
            holder.mOwner = null;
        }
        mHolders.clear();
        mPool.clear();
        removeAllViews();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        rebind();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        // A layout manager already attached to another list is taken over without complaint;
        // androidx throws IllegalArgumentException in that case.
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        requestLayout();
        invalidate();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mDecorations.remove(decor);
        requestLayout();
        invalidate();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Every change rebinds and lays out again, so the hint changes nothing here.
    }

    public void setItemViewCacheSize(int size) {
        // Nothing scrolls off and back on here, so there is no cache to size.
    }

    public void setRecycledViewPool(RecycledViewPool pool) {
        mPool = pool == null ? new RecycledViewPool() : pool;
    }

    public RecycledViewPool getRecycledViewPool() {
        return mPool;
    }

    /**
     * Returns null for a view this list does not hold; androidx throws IllegalArgumentException
     * when the view has a different parent.
     */
    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.getAdapterPosition();
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.getLayoutPosition();
    }

    /**
     * The bound holders are indexed directly, so every position below the item count has a holder;
     * androidx returns null for items that are not laid out.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    /**
     * This works without a layout manager and scrolls at once, placing the item at the start edge
     * as far as scrollTo's clamp allows; androidx logs an error and does nothing when no layout
     * manager is set.
     */
    public void scrollToPosition(int position) {
        if (position < 0 || position >= mHolders.size()) {
            return;
        }
        View child = mHolders.get(position).itemView;
        if (isVertical()) {
            scrollTo(0, child.getTop() - getPaddingTop());
        } else {
            scrollTo(child.getLeft() - getPaddingLeft(), 0);
        }
    }

    /**
     * This jumps just like scrollToPosition, whereas androidx animates the scroll.
     */
    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    /** Creates (or reuses) and binds a holder for every adapter item, in order. */
    private void rebind() {
        if (mRebinding) {
            mRebindPending = true;
            return;
        }
        mRebinding = true;
        try {
            do {
                mRebindPending = false;
                bindAll();
            } while (mRebindPending);
        } finally {
            mRebinding = false;
        }
        requestLayout();
        invalidate();
    }

    private void bindAll() {
        SparseArray<ArrayDeque<ViewHolder>> previous = new SparseArray<>();
        for (ViewHolder holder : mHolders) {
            ArrayDeque<ViewHolder> sameType = previous.get(holder.getItemViewType());
            if (sameType == null) {
                sameType = new ArrayDeque<>();
                previous.put(holder.getItemViewType(), sameType);
            }
            sameType.add(holder);
        }
        mHolders.clear();
        removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = mAdapter.getItemViewType(position);
            ArrayDeque<ViewHolder> sameType = previous.get(type);
            ViewHolder holder = sameType == null ? null : sameType.poll();
            if (holder == null) {
                holder = mPool.getRecycledView(type);
            }
            if (holder == null) {
                holder = mAdapter.createViewHolder(this, type);
            }
            holder.mOwner = this;
            holder.mPosition = position;
            mHolders.add(holder);
            if (holder.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            addView(holder.itemView);
            mAdapter.bindViewHolder(holder, position);
        }
        for (int i = 0; i < previous.size(); i++) {
            for (ViewHolder unused : previous.valueAt(i)) {
                mPool.putRecycledView(unused);
            }
        }
    }

    /**
     * With no layout manager, the list is laid out as one vertical column; androidx skips layout
     * entirely and logs an error.
     */
    boolean isVertical() {
        return mLayout == null || mLayout.getOrientationForLayout() == VERTICAL;
    }

    private void decorationInsets(View child, Rect out) {
        out.setEmpty();
        Rect tmp = new Rect();
        for (ItemDecoration decor : mDecorations) {
            tmp.setEmpty();
            decor.getItemOffsets(tmp, child, this, mState);
            out.left += tmp.left;
            out.top += tmp.top;
            out.right += tmp.right;
            out.bottom += tmp.bottom;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        mState.mItemCount = mAdapter == null ? 0 : mAdapter.getItemCount();
        boolean vertical = isVertical();
        int spans = mLayout == null ? 1 : Math.max(1, mLayout.getSpanCountForLayout());
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int crossSize = vertical ? MeasureSpec.getSize(widthSpec) - padH : MeasureSpec.getSize(heightSpec) - padV;
        int crossMode = vertical ? MeasureSpec.getMode(widthSpec) : MeasureSpec.getMode(heightSpec);
        int cell = spans > 1 && crossMode != MeasureSpec.UNSPECIFIED ? Math.max(0, crossSize / spans) : -1;
        int mainPos = 0;
        int lineMain = 0;
        int maxCross = 0;
        int lineCross = 0;
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            decorationInsets(child, mTmpRect);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int insetH = mTmpRect.left + mTmpRect.right + lp.leftMargin + lp.rightMargin;
            int insetV = mTmpRect.top + mTmpRect.bottom + lp.topMargin + lp.bottomMargin;
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int crossSpec = cell >= 0 ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, crossSize), crossMode);
            int childW;
            int childH;
            if (vertical) {
                child.measure(getChildMeasureSpec(crossSpec, insetH, lp.width), getChildMeasureSpec(unspecified, insetV, lp.height));
            } else {
                child.measure(getChildMeasureSpec(unspecified, insetH, lp.width), getChildMeasureSpec(crossSpec, insetV, lp.height));
            }
            childW = child.getMeasuredWidth() + insetH;
            childH = child.getMeasuredHeight() + insetV;
            int column = i % spans;
            if (column == 0 && i > 0) {
                mainPos += lineMain;
                lineMain = 0;
                lineCross = 0;
            }
            int crossOffset = cell >= 0 ? column * cell : lineCross;
            int left = vertical ? crossOffset : mainPos;
            int top = vertical ? mainPos : crossOffset;
            LayoutParams rlp = child.getLayoutParams() instanceof LayoutParams ? (LayoutParams) child.getLayoutParams() : null;
            if (rlp != null) {
                rlp.mFrame.set(left + mTmpRect.left + lp.leftMargin, top + mTmpRect.top + lp.topMargin,
                        left + mTmpRect.left + lp.leftMargin + child.getMeasuredWidth(),
                        top + mTmpRect.top + lp.topMargin + child.getMeasuredHeight());
            }
            lineMain = Math.max(lineMain, vertical ? childH : childW);
            lineCross = crossOffset + (vertical ? childW : childH);
            maxCross = Math.max(maxCross, lineCross);
        }
        int main = mainPos + lineMain;
        mContentWidth = vertical ? maxCross : main;
        mContentHeight = vertical ? main : maxCross;
        setMeasuredDimension(resolveSize(mContentWidth + padH, widthSpec), resolveSize(mContentHeight + padV, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !(child.getLayoutParams() instanceof LayoutParams)) {
                continue;
            }
            Rect f = ((LayoutParams) child.getLayoutParams()).mFrame;
            child.layout(getPaddingLeft() + f.left, getPaddingTop() + f.top, getPaddingLeft() + f.right, getPaddingTop() + f.bottom);
        }
        scrollTo(getScrollX(), getScrollY());
    }

    /**
     * Scrolls to the clamped absolute offset; androidx's RecyclerView ignores scrollTo and only
     * logs a warning to use scrollToPosition instead.
     */
    @Override
    public void scrollTo(int x, int y) {
        int maxX = Math.max(0, mContentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
        int maxY = Math.max(0, mContentHeight + getPaddingTop() + getPaddingBottom() - getHeight());
        super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mContentHeight + getPaddingTop() + getPaddingBottom();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return mContentWidth + getPaddingLeft() + getPaddingRight();
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return handleDrag(e, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        handleDrag(e, false);
        return true;
    }

    private boolean handleDrag(MotionEvent e, boolean intercepting) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = e.getX();
                mLastTouchY = e.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = mLastTouchX - e.getX();
                float dy = mLastTouchY - e.getY();
                float along = isVertical() ? dy : dx;
                if (!mDragging && Math.abs(along) > mTouchSlop) {
                    mDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging && !intercepting) {
                    if (isVertical()) {
                        scrollTo(getScrollX(), getScrollY() + (int) dy);
                    } else {
                        scrollTo(getScrollX() + (int) dx, getScrollY());
                    }
                    mLastTouchX = e.getX();
                    mLastTouchY = e.getY();
                }
                return mDragging;
            // Release and cancel just end the drag; there is no fling and no nested scrolling as
            // in androidx.
            default:
                boolean was = mDragging;
                mDragging = false;
                return was;
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : mDecorations) {
            decor.onDrawOver(c, this, mState);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // This gives match_parent by wrap_content even with no layout manager; androidx asks the
        // layout manager, throws when none is set, and LinearLayoutManager gives wrap_content both
        // ways.
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    /** Layout parameters of an item view; margins are honoured. */
    public static class LayoutParams extends MarginLayoutParams {
        final Rect mFrame = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Holds one item view and the position it is bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        RecyclerView mOwner;
        int mPosition = NO_POSITION;
        int mItemViewType;
        long mItemId = NO_ID;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mOwner == null ? NO_POSITION : mPosition;
        }

        public final int getBindingAdapterPosition() {
            return getAdapterPosition();
        }

        public final int getAbsoluteAdapterPosition() {
            return getAdapterPosition();
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final long getItemId() {
            return mItemId;
        }
    }

    /** Gives the list its items: how many, how to create a holder, and how to bind one. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            // No check is made here; androidx throws IllegalStateException when this is changed
            // while observers are registered.
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            holder.mItemViewType = getItemViewType(position);
            if (mHasStableIds) {
                holder.mItemId = getItemId(position);
            }
            // The payloads are always an empty list, so a payload passed to notifyItemChanged
            // never reaches the adapter, unlike in androidx.
            onBindViewHolder(holder, position, new ArrayList<>());
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (mObservers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            // Removing an observer that was never registered does nothing here; androidx throws
            // IllegalStateException.
            mObservers.remove(observer);
        }

        public final boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public final void notifyDataSetChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    /** Hears of the changes an adapter reports. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    /** Says how items are placed: the orientation and, for grids, the number of spans. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        int getOrientationForLayout() {
            return VERTICAL;
        }

        int getSpanCountForLayout() {
            return 1;
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        public int getItemCount() {
            Adapter adapter = mRecyclerView == null ? null : mRecyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public int getPosition(View view) {
            return mRecyclerView == null ? NO_POSITION : mRecyclerView.getChildLayoutPosition(view);
        }

        public View findViewByPosition(int position) {
            ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }

        /**
         * These follow the orientation even in the base class, whereas the androidx LayoutManager
         * returns false for both unless a subclass overrides them.
         */
        public boolean canScrollVertically() {
            return getOrientationForLayout() == VERTICAL;
        }

        public boolean canScrollHorizontally() {
            return getOrientationForLayout() == HORIZONTAL;
        }

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(position);
            }
        }
    }

    /** Draws around items and gives each item its offsets. */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** What the list holds at the time of a layout or draw pass. */
    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }

    /** Keeps holders set aside between rebinds, per view type, up to a maximum per type. */
    public static class RecycledViewPool {
        private static final int DEFAULT_MAX_SCRAP = 5;
        private final SparseArray<ArrayList<ViewHolder>> mScrap = new SparseArray<>();
        private final SparseIntArray mMax = new SparseIntArray();

        public void setMaxRecycledViews(int viewType, int max) {
            mMax.put(viewType, max);
            ArrayList<ViewHolder> scrap = mScrap.get(viewType);
            while (scrap != null && scrap.size() > max) {
                scrap.remove(scrap.size() - 1);
            }
        }

        public ViewHolder getRecycledView(int viewType) {
            ArrayList<ViewHolder> scrap = mScrap.get(viewType);
            return scrap == null || scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
        }

        public void putRecycledView(ViewHolder holder) {
            int type = holder.getItemViewType();
            ArrayList<ViewHolder> scrap = mScrap.get(type);
            if (scrap == null) {
                scrap = new ArrayList<>();
                mScrap.put(type, scrap);
            }
            if (scrap.size() < mMax.get(type, DEFAULT_MAX_SCRAP)) {
                holder.mPosition = NO_POSITION;
                holder.mOwner = null;
                scrap.add(holder);
            }
        }

        public void clear() {
            mScrap.clear();
        }

        public int getRecycledViewCount(int viewType) {
            ArrayList<ViewHolder> scrap = mScrap.get(viewType);
            return scrap == null ? 0 : scrap.size();
        }
    }
}
