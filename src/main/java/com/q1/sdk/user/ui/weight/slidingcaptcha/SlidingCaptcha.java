/*
 * Draws a striped picture area over a track and runs one drag gesture at a time on a thumb that
 * starts at the track's left. The thumb's offset maps linearly onto the piece's x, so the thumb's
 * full travel carries the piece from 0 to the right edge along the gap's row. gapLeft and gapTop
 * are pixel positions chosen in newPuzzle whenever the size changes or reset() runs. On release,
 * finishDrag checks the drag time first, then the piece position, and tells the listener. A pass
 * sets passed, which makes the view ignore new touches until reset().
 */
package com.q1.sdk.user.ui.weight.slidingcaptcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.user.R;

import java.util.Random;

/**
 * Slide-to-fit puzzle: a picture area with a square gap at a random place and a track below it.
 * Dragging the thumb along the track moves a square piece along the gap's row; letting go with
 * the piece within {@link #TOLERANCE_DP} dp of the gap passes, letting go sooner than
 * {@link #MIN_DRAG_MS} ms after the touch (too fast for a hand) or off the gap fails. A tap on
 * the refresh corner makes a new puzzle. reset() brings the thumb back with a new puzzle.
 */
public class SlidingCaptcha extends View {
    /**
     * Reason codes for onFailure: the piece was let go away from the gap, or the drag was shorter
     * than MIN_DRAG_MS.
     */
    public static final int ERROR_OFFSET = 10001;
    public static final int ERROR_TOO_FAST = 10002;
    static final float TOLERANCE_DP = 6f;
    static final long MIN_DRAG_MS = 300L;
    private static final float TRACK_DP = 40f;
    private static final float SPACE_DP = 8f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Random random = new Random();
    private final float density;

    private SlidingCaptchaListener listener;
    /**
     * -1 means no puzzle fits the current size; touches on the thumb then report onError instead
     * of starting a drag.
     */
    private float gapLeft = -1;
    private float gapTop;
    /**
     * Thumb position in pixels from the track's left edge, kept between 0 and maxOffset().
     */
    private float offset;
    private boolean dragging;
    private boolean passed;
    private long downTime;

    public SlidingCaptcha(Context context) {
        this(context, null);
    }

    public SlidingCaptcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        setClickable(true);
    }

    public void setCaptchaListener(SlidingCaptchaListener listener) {
        this.listener = listener;
    }

    /**
     * Whether a piece let go at pieceLeft fits a gap at gapLeft, within tolerance pixels.
     */
    static boolean fits(float pieceLeft, float gapLeft, float tolerance) {
        // The check is inclusive: with a tolerance of 12, pieces at 188 and at 212 both fit a gap
        // at 200.
        return Math.abs(pieceLeft - gapLeft) <= tolerance;
    }

    /**
     * Puts the thumb back at the start and makes a new puzzle.
     */
    public void reset() {
        offset = 0;
        dragging = false;
        passed = false;
        newPuzzle();
        invalidate();
    }

    private float trackHeight() {
        return TRACK_DP * density;
    }

    private float puzzleHeight() {
        // Height left for the picture after the 40dp track and the 8dp spacing, never negative. At
        // density 2 and a height of 300 px: 300 - 80 - 16 = 204.
        return Math.max(0, getHeight() - trackHeight() - SPACE_DP * density);
    }

    private float pieceSize() {
        // The piece is 35% of the picture height, capped at 48dp: a 204 px picture gives 71.4,
        // under the 96 px cap.
        return Math.min(puzzleHeight() * 0.35f, 48 * density);
    }

    private float thumbWidth() {
        return trackHeight() * 1.2f;
    }

    private float maxOffset() {
        return Math.max(0, getWidth() - thumbWidth());
    }

    private float pieceLeft() {
        float max = maxOffset();
        // Maps thumb travel onto piece travel. Width 600, thumb 96 and piece 71.4 give a maxOffset
        // of 504 and a piece range of 528.6, so offset 252 puts the piece at 264.3. A view too
        // narrow for the thumb has a maxOffset of 0, and the piece stays at 0.
        return max == 0 ? 0 : offset * (getWidth() - pieceSize()) / max;
    }

    private void newPuzzle() {
        float piece = pieceSize();
        // Keeps the gap at least one and a half pieces from the left, where the piece starts, and
        // 1.2 pieces from the right edge. With width 600 and piece 71.4, the gap's left lies
        // between 107.1 and 514.3.
        float minLeft = piece * 1.5f;
        float maxLeft = getWidth() - piece * 1.2f;
        if (piece <= 0 || maxLeft <= minLeft) {
            gapLeft = -1;
            return;
        }
        gapLeft = minLeft + random.nextFloat() * (maxLeft - minLeft);
        // gapTop spans the picture height less one piece, so the gap stays inside the picture.
        gapTop = random.nextFloat() * (puzzleHeight() - piece);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Gap positions are in pixels of the old size, so a resize puts the thumb back and picks a
        // new gap.
        offset = 0;
        newPuzzle();
    }

    private boolean inRefreshCorner(float x, float y) {
        // The 28dp square at the top-right corner, the same one onDraw paints.
        float size = 28 * density;
        return x >= getWidth() - size && y <= size;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // After a pass, touches are refused until reset().
                if (passed) {
                    return false;
                }
                if (inRefreshCorner(x, y)) {
                    reset();
                    if (listener != null) {
                        listener.onSlideRefresh();
                    }
                    // Returning false after a refresh keeps the rest of that gesture from coming
                    // to this view.
                    return false;
                }
                // A drag begins only on the thumb itself: within the track's height and between
                // offset and offset plus the thumb width.
                if (y >= getHeight() - trackHeight() && x >= offset && x <= offset + thumbWidth()) {
                    if (gapLeft < 0) {
                        if (listener != null) {
                            listener.onError();
                        }
                        return false;
                    }
                    dragging = true;
                    downTime = SystemClock.uptimeMillis();
                    if (getParent() != null) {
                        // Stops a scrolling parent from taking over the horizontal drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (listener != null) {
                        listener.onSlideStart();
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Centres the thumb under the finger and clamps it to the track.
                    offset = Math.max(0, Math.min(x - thumbWidth() / 2, maxOffset()));
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    // uptimeMillis is monotonic, so a wall-clock change cannot distort the drag
                    // time.
                    finishDrag(SystemClock.uptimeMillis() - downTime);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A cancelled gesture puts the thumb back without telling the listener.
                    offset = 0;
                    invalidate();
                }
                return true;
            default:
                return dragging;
        }
    }

    private void finishDrag(long duration) {
        // Time is checked before position, so a drag under 300 ms fails with ERROR_TOO_FAST even
        // if it ends on the gap. Any failure leaves the thumb where it was let go until reset().
        if (duration < MIN_DRAG_MS) {
            if (listener != null) {
                listener.onFailure(ERROR_TOO_FAST);
            }
        } else if (fits(pieceLeft(), gapLeft, TOLERANCE_DP * density)) {
            passed = true;
            if (listener != null) {
                // The value passed is the wall-clock time in milliseconds at the moment of the
                // pass.
                listener.onSuccess(System.currentTimeMillis());
            }
        } else if (listener != null) {
            listener.onFailure(ERROR_OFFSET);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float puzzleH = puzzleHeight();
        float piece = pieceSize();
        float radius = 4 * density;
        // picture area with a few stripes so the gap has something to stand out from
        rect.set(0, 0, width, puzzleH);
        paint.setColor(0xFF8FB8E8);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(0xFFA9C9EE);
        for (float sx = 0; sx < width; sx += 24 * density) {
            canvas.drawRect(sx, 0, sx + 10 * density, puzzleH, paint);
        }
        // Gap and piece are drawn only when a puzzle exists. Both share gapTop, so they differ
        // only in x, and the piece switches colour once passed.
        if (gapLeft >= 0) {
            paint.setColor(0x99000000);
            canvas.drawRect(gapLeft, gapTop, gapLeft + piece, gapTop + piece, paint);
            float left = pieceLeft();
            paint.setColor(passed ? 0xFF4CAF50 : 0xFFFFFFFF);
            canvas.drawRect(left, gapTop, left + piece, gapTop + piece, paint);
        }
        // refresh corner
        paint.setColor(0x66FFFFFF);
        float corner = 28 * density;
        canvas.drawRect(width - corner, 0, width, corner, paint);
        textPaint.setColor(0xFF333333);
        // The corner glyph is centred the same way as the labels: baseline at the centre minus
        // half of (ascent + descent).
        canvas.drawText("\u21bb", width - corner / 2, corner / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        // track with its hint and the thumb
        float top = getHeight() - trackHeight();
        rect.set(0, top, width, getHeight());
        paint.setColor(0xFFEEEEEE);
        canvas.drawRoundRect(rect, radius, radius, paint);
        textPaint.setColor(0xFF999999);
        // The hint is drawn before the thumb, so the thumb covers it where they overlap.
        canvas.drawText(ResUtils.getString(R.string.q1_sliding_verify_tip), width / 2,
                top + trackHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        rect.set(offset, top, offset + thumbWidth(), getHeight());
        paint.setColor(passed ? 0xFF4CAF50 : 0xFF1E7BF6);
        canvas.drawRoundRect(rect, radius, radius, paint);
        textPaint.setColor(0xFFFFFFFF);
        canvas.drawText(passed ? "\u2713" : "\u2192", rect.centerX(), rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
