// Stand-in for androidx.recyclerview's DividerItemDecoration: draws a divider drawable after each item
// of the stand-in RecyclerView and leaves room for it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    public Drawable getDrawable() {
        return mDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == VERTICAL) {
                // The divider is placed from the child's own edge, ignoring margins, clipping and
                // whether a layout manager is set; androidx draws inside the decorated bounds with
                // margins, clips to padding when clipToPadding is set, and skips drawing without a
                // layout manager.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(),
                        left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, Math.max(0, mDivider.getIntrinsicHeight()));
        } else {
            outRect.set(0, 0, Math.max(0, mDivider.getIntrinsicWidth()), 0);
        }
    }
}
