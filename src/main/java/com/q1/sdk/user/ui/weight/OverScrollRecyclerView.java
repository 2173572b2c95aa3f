/*
 * Adds an elastic over-scroll: a vertical drag that continues past the top or bottom edge
 * translates the list along Y, and lifting the finger animates it back. onTouch forwards
 * ACTION_MOVE and ACTION_UP/CANCEL to the current TouchHandler, which is one state of a
 * three-state machine. InterceptHandler waits for an edge drag, MoveHandler applies the
 * translation, and BounceHandler plays the return animation and hands control back to
 * InterceptHandler when it ends. After construction the state changes only through switchHandler,
 * and the handlers share pointerState and velocity from the outer instance.
 */
package com.q1.sdk.user.ui.weight;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;

public class OverScrollRecyclerView extends EmptyRecyclerView implements View.OnTouchListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A drag in the same direction as the gesture that started the over-scroll is divided by this
     * value, so 40 px of finger movement gives 20 px of translation.
     */
    private static final float DRAG_RATIO = 2.0f;
    /**
     * A drag that reverses the gesture direction is divided by 1, so the view tracks the finger
     * one-to-one on the way back.
     */
    private static final float DRAG_RATIO_MIN = 1.0f;
    /**
     * BounceHandler divides the velocity by this value to get its overshoot duration, and it uses
     * 2 * -2 = -4 as the friction in its distance formula.
     */
    private static final float BOUNCE_DIVISOR = -2.0f;
    /**
     * The return duration reaches 800 ms for an offset equal to the full view height and scales
     * down for smaller offsets, with MIN_DURATION as the floor.
     */
    private static final int MAX_DURATION = 800;
    private static final int MIN_DURATION = 200;

    /**
     * The boolean results are passed back from onTouch as the consumed flag, and onHandlerAttached
     * runs right after switchHandler makes a handler current, receiving the previous handler.
     */
    protected interface TouchHandler {
        void onHandlerAttached(TouchHandler oldHandler);

        boolean onTouchMove(MotionEvent event);

        boolean onTouchUp(MotionEvent event);
    }

    /**
     * 手指拖动状态：指针 ID、起始偏移量、向下/上 等信息
     */
    protected static class PointerState {
        int pointerId;
        float startTranslation;
        boolean isDownward;
    }

    /**
     * 手指拖动状态：当前偏移量、拖拽的增量、向下/上 等信息
     */
    protected static class MoveState {
        float translation;
        float delta;
        boolean isDownward;
    }

    /**
     * saveTranslationState fills this just before a bounce with the animated property, the Y
     * translation at lift-off and the view height that scales the return duration.
     */
    protected static class TranslationState {
        Property<View, Float> property;
        float startTranslation;
        float height;
    }

    /**
     * Every handler translates and queries this list itself, not a child view.
     */
    private final RecyclerView recyclerView = this;
    private final PointerState pointerState = new PointerState();
    /**
     * Drag speed in px of translation per ms of event time; MoveHandler writes it while dragging
     * and BounceHandler reads it to decide whether to overshoot.
     */
    private float velocity;

    private InterceptHandler interceptHandler;
    private MoveHandler moveHandler;
    private BounceHandler bounceHandler;
    private TouchHandler touchHandler;

    // 构造函数不传监听事件，默认开启监听事件
    public OverScrollRecyclerView(Context context) {
        this(context, null);
    }

    public OverScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The handlers must exist before the first touch, because onTouch dereferences
        // touchHandler without a null check.
        initHandlers();
    }

    private void applyTranslation(View view, float translationY) {
        if (PatchProxy.proxy(new Object[]{view, Float.valueOf(translationY)}, this, changeQuickRedirect, false, 2082, new Class[]{View.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        view.setTranslationY(translationY);
    }

    private void applyTranslationWithEvent(View view, float translationY, MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{view, Float.valueOf(translationY), event}, this, changeQuickRedirect, false, 2083, new Class[]{View.class, Float.TYPE, MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moving and applying translation property while preventing jumpy
        // movement when pointer is at a different position compared to top of
        // the view
        view.setTranslationY(translationY);
        // offsetLocation adds translationY - y, which moves pointer 0's y to exactly translationY;
        // for example, y 300 with translation 0 gets an offset of -300.
        event.offsetLocation(0, translationY - event.getY(0));
    }

    private void saveTranslationState(View view, TranslationState translationState) {
        if (PatchProxy.proxy(new Object[]{view, translationState}, this, changeQuickRedirect, false, 2078, new Class[]{View.class, TranslationState.class}, Void.TYPE).isSupported) {
            return;
        }
        translationState.property = View.TRANSLATION_Y;
        translationState.startTranslation = view.getTranslationY();
        translationState.height = view.getHeight();
    }

    private void switchHandler(TouchHandler handler) {
        if (PatchProxy.proxy(new Object[]{handler}, this, changeQuickRedirect, false, 2077, new Class[]{TouchHandler.class}, Void.TYPE).isSupported) {
            return;
        }
        final TouchHandler oldHandler = touchHandler;
        touchHandler = handler;
        handler.onHandlerAttached(oldHandler);
    }

    /**
     * 是否在顶部
     */
    private boolean isAtTop(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2080, new Class[]{View.class}, Boolean.TYPE);
        // canScrollVertically(-1) is false when no content remains above, which means the list is
        // at its top.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !view.canScrollVertically(-1);
    }

    /**
     * 计算拖动
     */
    private boolean computeMove(View view, MoveState moveState, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, moveState, event}, this, changeQuickRedirect, false, 2079, new Class[]{View.class, MoveState.class, MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The delta is measured against a batched historical sample, so a MOVE event that carries
        // only its current position gives no delta.
        if (event.getHistorySize() == 0) {
            // 没有可查历史，无法计算拖动
            return false;
        }
        // Uses the oldest historical sample of pointer 0, so the delta spans the whole batch.
        float delta = event.getY(0) - event.getHistoricalY(0, 0);
        float deltaX = event.getX(0) - event.getHistoricalX(0, 0);
        // Ties count as vertical; a move with |dy| 5 and |dx| 12 counts as horizontal and is
        // rejected.
        if (Math.abs(delta) < Math.abs(deltaX)) {
            return false;
        }
        moveState.translation = view.getTranslationY();
        moveState.delta = delta;
        // A delta of exactly zero counts as upward.
        moveState.isDownward = moveState.delta > 0;
        return true;
    }

    /**
     * 是否在最底部
     */
    private boolean isAtBottom(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2081, new Class[]{View.class}, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !view.canScrollVertically(1);
    }

    /**
     * 初始化触摸处理器，并开启越界回弹
     */
    private void initHandlers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bounceHandler = new BounceHandler();
        moveHandler = new MoveHandler();
        interceptHandler = new InterceptHandler();
        // Interception is the idle state, so nothing is translated until a drag reaches an edge.
        touchHandler = interceptHandler;
        enableOverScroll();
    }

    public void enableOverScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // OVER_SCROLL_NEVER turns off the platform edge effect, so only the translation is
        // visible.
        recyclerView.setOnTouchListener(this);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void disableOverScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView.setOnTouchListener(null);
        // Sets the mode to ALWAYS whatever mode was in place before enableOverScroll.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2073, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // This class does not re-enable over-scroll on attach, so enableOverScroll must be called
        // again if the view is reattached.
        disableOverScroll();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 2072, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // getAction is compared unmasked, so ACTION_DOWN and the multi-touch pointer actions
        // return false without reaching a handler.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                return touchHandler.onTouchMove(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return touchHandler.onTouchUp(event);
        }
        return false;
    }

    /**
     * After a drag ends, this handler optionally overshoots and then animates the translation back
     * to pointerState.startTranslation. It consumes every touch while it is active.
     */
    class BounceHandler implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, TouchHandler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final float decayFactor = BOUNCE_DIVISOR;
        private final float friction = DRAG_RATIO * BOUNCE_DIVISOR;
        private final Interpolator interpolator = new DecelerateInterpolator();
        private final TranslationState translationState = new TranslationState();
        final View view = recyclerView;

        public BounceHandler() {
        }

        private Animator createBounceAnimator() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2093, new Class[0], Animator.class);
            if (proxy.isSupported) {
                return (Animator) proxy.result;
            }
            saveTranslationState(view, translationState);

            // If there is no speed, or the speed opposes the gesture direction (for example,
            // dragging down and then flicking up), the overshoot is skipped and only the return
            // animation runs.
            if (velocity == 0
                    || velocity < 0 && pointerState.isDownward
                    || velocity > 0 && !pointerState.isDownward) {
                return createReturnAnimator(translationState.startTranslation);
            }

            // Because decayFactor is -2, the overshoot duration in ms works out to velocity / 2. A
            // velocity of 4 gives 2 ms, and a negative velocity gives a negative value that is
            // clamped to 0.
            float distance = 0 - velocity / decayFactor;
            if (distance < 0) {
                distance = 0;
            }
            // Adds velocity² / 4 (friction is -4), which is positive whatever the sign; a start of
            // 100 with velocity 4 gives 100 + 16 / 4 = 104.
            final float targetTranslation = translationState.startTranslation + (0 - (velocity * velocity) / friction);

            ObjectAnimator bounceAnimator = createAnimator(view, (int) distance, targetTranslation);
            ObjectAnimator returnAnimator = createReturnAnimator(targetTranslation);
            AnimatorSet set = new AnimatorSet();
            // The overshoot runs first, and the return then starts from the overshoot's target.
            set.playSequentially(bounceAnimator, returnAnimator);
            return set;
        }

        private ObjectAnimator createReturnAnimator(float startFrom) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(startFrom)}, this, changeQuickRedirect, false, 2095, new Class[]{Float.TYPE}, ObjectAnimator.class);
            if (proxy.isSupported) {
                return (ObjectAnimator) proxy.result;
            }
            // Duration equals |startFrom| / height × 800 ms, floored at 200 ms; 150 px on a 1200
            // px view gives 100 ms, which is raised to 200.
            float duration = ((startFrom < 0 ? -startFrom : startFrom) / translationState.height) * MAX_DURATION;
            // The animation ends at the translation recorded when the drag began, which is not
            // necessarily 0.
            ObjectAnimator returnAnimator = ObjectAnimator.ofFloat(view, translationState.property, pointerState.startTranslation);
            returnAnimator.setDuration(Math.max((int) duration, MIN_DURATION));
            returnAnimator.setInterpolator(interpolator);
            returnAnimator.addUpdateListener(this);
            return returnAnimator;
        }

        private ObjectAnimator createAnimator(View view, int duration, float translation) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, Integer.valueOf(duration), Float.valueOf(translation)}, this, changeQuickRedirect, false, 2094, new Class[]{View.class, Integer.TYPE, Float.TYPE}, ObjectAnimator.class);
            if (proxy.isSupported) {
                return (ObjectAnimator) proxy.result;
            }
            ObjectAnimator bounceAnimator = ObjectAnimator.ofFloat(view, translationState.property, translation);
            bounceAnimator.setDuration(duration);
            bounceAnimator.setInterpolator(interpolator);
            bounceAnimator.addUpdateListener(this);
            return bounceAnimator;
        }

        @Override
        public void onHandlerAttached(TouchHandler oldHandler) {
            if (PatchProxy.proxy(new Object[]{oldHandler}, this, changeQuickRedirect, false, 2091, new Class[]{TouchHandler.class}, Void.TYPE).isSupported) {
                return;
            }
            final Animator bounceAnimator = createBounceAnimator();
            // The end callback switches back to InterceptHandler, and for an AnimatorSet it fires
            // after both parts have played.
            bounceAnimator.addListener(this);
            bounceAnimator.start();
        }

        @Override
        public boolean onTouchMove(MotionEvent event) {
            // Touches that arrive during the animation are consumed so they cannot start a new
            // drag.
            return true;
        }

        @Override
        public boolean onTouchUp(MotionEvent event) {
            return true;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // NOP
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 2092, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                return;
            }
            // Returning to interception lets the next edge drag start a fresh over-scroll.
            switchHandler(interceptHandler);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // NOP
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // NOP
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // NOP
        }
    }

    /**
     * Active while the list is stretched: it follows the finger and records velocity. It ends
     * either when the translation crosses back over the start or when the finger lifts.
     */
    class MoveHandler implements TouchHandler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final float dragRatio = DRAG_RATIO;
        private final float dragRatioMin = DRAG_RATIO_MIN;
        private final MoveState moveState = new MoveState();

        public MoveHandler() {
        }

        @Override
        public void onHandlerAttached(TouchHandler oldHandler) {
        }

        @Override
        public boolean onTouchMove(MotionEvent event) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2097, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            final PointerState pointerState = OverScrollRecyclerView.this.pointerState;
            // Only the pointer that started the over-scroll may drive it; a different id at index
            // 0 ends the drag with a bounce.
            if (pointerState.pointerId != event.getPointerId(0)) {
                // Invalid pointer, soft restart
                // 无效的指针，软重启
                switchHandler(bounceHandler);
                return true;
            }
            final View view = recyclerView;
            if (!computeMove(view, moveState, event)) {
                return true;
            }
            // For a downward over-scroll, +30 px adds 15 and -30 px subtracts 30, so pulling back
            // moves faster than stretching.
            float offset = moveState.delta / (moveState.isDownward == pointerState.isDownward ? dragRatio : dragRatioMin);
            float translation = moveState.translation + offset;
            // If the translation would cross the start in the reverse direction (start 0, current
            // 10, reversal -12 gives -2), the view is pinned at the start and InterceptHandler
            // takes over, so normal scrolling resumes.
            if (pointerState.isDownward && !moveState.isDownward && translation <= pointerState.startTranslation
                    || !pointerState.isDownward && moveState.isDownward && translation >= pointerState.startTranslation) {
                // Up/down move over start: anchoring pointer
                applyTranslationWithEvent(view, pointerState.startTranslation, event);
                switchHandler(interceptHandler);
                return true;
            }
            // Moving and applying some offset
            // 移动和应用一些偏移
            if (view.getParent() != null) {
                // Stops ancestor views from taking over the gesture while the list is stretched.
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Measured from the oldest historical sample. When the time is not positive, velocity
            // keeps its previous value, which avoids dividing by zero; 15 px over 5 ms gives 3.
            long deltaTime = event.getEventTime() - event.getHistoricalEventTime(0);
            if (deltaTime > 0) {
                velocity = offset / deltaTime;
            }
            applyTranslation(view, translation);
            return true;
        }

        @Override
        public boolean onTouchUp(MotionEvent event) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2098, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Returns false so the lift is not reported as consumed; the bounce starts immediately
            // in onHandlerAttached.
            switchHandler(bounceHandler);
            return false;
        }
    }


    /**
     * The idle state: it leaves normal scrolling to the list and watches for a vertical drag that
     * pushes against an edge.
     */
    class InterceptHandler implements TouchHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final MoveState moveState = new MoveState();

        public InterceptHandler() {
        }

        @Override
        public void onHandlerAttached(TouchHandler oldHandler) {
            // NOP
        }

        @Override
        public boolean onTouchMove(MotionEvent event) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2096, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (!computeMove(recyclerView, moveState, event)) {
                return false;
            }

            // A downward drag at the top, or an upward drag at the bottom, starts an over-scroll.
            // The pointer id, start translation and direction are stored before switching, because
            // MoveHandler and BounceHandler read them. The same event is then replayed so the
            // first offset applies at once.
            if (isAtTop(recyclerView) && moveState.isDownward || isAtBottom(recyclerView) && !moveState.isDownward) {
                pointerState.pointerId = event.getPointerId(0);
                pointerState.startTranslation = moveState.translation;
                pointerState.isDownward = moveState.isDownward;
                switchHandler(moveHandler);
                // Jump directly to handle the move
                // 直接跳转到处理移动事件
                return moveHandler.onTouchMove(event);
            }
            // Returning false leaves the event to the list's own scrolling.
            return false;
        }

        @Override
        public boolean onTouchUp(MotionEvent event) {
            // A lift with no over-scroll in progress is left to the list.
            return false;
        }
    }

}
