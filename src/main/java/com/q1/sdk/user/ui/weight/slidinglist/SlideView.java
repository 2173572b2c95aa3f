package com.q1.sdk.user.ui.weight.slidinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.q1.sdk.user.R;

/**
 * A list row that slides left to uncover a delete area (the view with id holder) at its right.
 * The row's own view is set with setContentView. ListViewCompat hands it the touches of its row;
 * a horizontal drag moves it, and on release it settles open or closed, whichever is nearer.
 * The listener hears of each change: {@link #SLIDE_STATUS_OFF}, {@link #SLIDE_STATUS_START_SCROLL},
 * {@link #SLIDE_STATUS_ON}.
 */
public class SlideView extends LinearLayout {
    public static final int SLIDE_STATUS_OFF = 0;
    public static final int SLIDE_STATUS_START_SCROLL = 1;
    public static final int SLIDE_STATUS_ON = 2;
    private static final int HOLDER_WIDTH_DP = 80;

    public interface OnSlideListener {
        void onSlide(View view, int status);
    }

    private final LinearLayout contentContainer;
    private final LinearLayout holder;
    private final int holderWidth;
    private final int touchSlop;
    private OnSlideListener listener;
    private boolean showDelete = true;
    private float downX;
    private float downY;
    private float lastX;
    private boolean sliding;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        holderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HOLDER_WIDTH_DP, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        contentContainer = new LinearLayout(context);
        addView(contentContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        holder = new LinearLayout(context);
        holder.setId(R.id.holder);
        holder.setGravity(Gravity.CENTER);
        holder.setBackgroundColor(0xFFE8453C);
        holder.setClickable(true);
        TextView delete = new TextView(context);
        delete.setText(R.string.q1_delete);
        delete.setTextColor(0xFFFFFFFF);
        holder.addView(delete);
        addView(holder, new LayoutParams(holderWidth, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setContentView(View view) {
        contentContainer.removeAllViews();
        contentContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.listener = listener;
    }

    /**
     * Whether this row may be slid open; turning it off closes the row.
     */
    public void setIsShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        if (!showDelete) {
            reset();
        }
    }

    public boolean isOpen() {
        return getScrollX() >= holderWidth;
    }

    /**
     * Closes the row.
     */
    public void reset() {
        sliding = false;
        if (getScrollX() != 0) {
            scrollTo(0, 0);
            notifySlide(SLIDE_STATUS_OFF);
        }
    }

    private void notifySlide(int status) {
        if (listener != null) {
            listener.onSlide(this, status);
        }
    }

    /**
     * Takes a touch of this row from the list. Returns true while the row is being slid, so the
     * list leaves the gesture alone.
     */
    public boolean onRequireTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = y;
                sliding = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!showDelete) {
                    return false;
                }
                if (!sliding && Math.abs(x - downX) > touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    sliding = true;
                    notifySlide(SLIDE_STATUS_START_SCROLL);
                }
                if (sliding) {
                    int target = (int) Math.max(0, Math.min(getScrollX() + (lastX - x), holderWidth));
                    scrollTo(target, 0);
                }
                lastX = x;
                return sliding;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!sliding) {
                    return false;
                }
                sliding = false;
                if (getScrollX() > holderWidth / 2) {
                    scrollTo(holderWidth, 0);
                    notifySlide(SLIDE_STATUS_ON);
                } else {
                    scrollTo(0, 0);
                    notifySlide(SLIDE_STATUS_OFF);
                }
                return true;
            default:
                return sliding;
        }
    }
}
