/*
 * Sends each touch gesture first to the SlideView row where it began, shifted into that row's
 * coordinates. Once the row reports that it is sliding, the list gets a cancel and the event is
 * consumed, so the list stops scrolling and no click fires; otherwise the list handles the event
 * as usual.
 */
package com.q1.sdk.user.ui.weight.slidinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView whose SlideView rows can be slid sideways: the touches of a gesture go first to the
 * row it starts on, and while that row slides the list neither scrolls nor clicks.
 */
public class ListViewCompat extends ListView {
    /**
     * Chosen on ACTION_DOWN and kept for the whole gesture; null when the touch began on no row or
     * on a row that is not a SlideView.
     */
    private SlideView touchedRow;

    public ListViewCompat(Context context) {
        super(context);
    }

    public ListViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchedRow = null;
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            if (position != INVALID_POSITION) {
                // pointToPosition gives an adapter position but getChildAt counts only visible
                // children, so the first visible position is subtracted.
                View child = getChildAt(position - getFirstVisiblePosition());
                if (child instanceof SlideView) {
                    touchedRow = (SlideView) child;
                }
            }
        }
        if (touchedRow != null) {
            MotionEvent rowEvent = MotionEvent.obtain(event);
            rowEvent.offsetLocation(-touchedRow.getLeft(), -touchedRow.getTop());
            boolean sliding = touchedRow.onRequireTouchEvent(rowEvent);
            rowEvent.recycle();
            if (sliding) {
                // Sending a cancel rather than simply skipping the list clears any press or scroll
                // it had begun for this gesture.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
