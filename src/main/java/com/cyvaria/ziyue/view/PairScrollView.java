/*
 * Vertical container that stacks its children and scrolls its own content, so that a drag can
 * carry on past the first child until the second one fills the view, and then go back again.
 * onInterceptTouchEvent takes a drag from the children according to its direction, which of the
 * first two children is under the finger, and whether that child or this view can still scroll.
 * onTouchEvent then moves the content, and a fast release starts a Scroller fling that
 * computeScroll advances each frame. Both paths pass every step through clampScrollDelta and
 * report each move to the optional OnScrollListener.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 可以实现两次滑出child
 */
public class PairScrollView extends ViewGroup {

    /**
     * Optional receiver of scroll position changes; while it is null, nothing is reported.
     */
    private OnScrollListener scrollListener;

    public PairScrollView(Context context) {
        super(context);

        init();
    }

    private void init() {
        // No overscroll effect is drawn, because clampScrollDelta already stops the content at
        // both ends.
        setOverScrollMode(OVER_SCROLL_NEVER);
        scroller = new Scroller(getContext());
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // The slop gates interception, and the two velocities bound which releases fling and how
        // fast; all three come already scaled for the screen density.
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Places visible children one under another from the top padding, each offset by its own
     * margins, and GONE children take no space. Measured sizes are used unchanged, so the second
     * child's bottom sets how far the view can scroll.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();

        t = getPaddingTop();
        l = getPaddingLeft();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();

                int childLeft = l + lp.leftMargin;
                int childTop = t + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + width, childTop + height);

                // The next child's top is this child's bottom plus its bottom margin; e.g. t 0,
                // top margin 10, height 500 and bottom margin 20 give a child at 10..510 and a
                // next t of 530.
                t = childTop + height + lp.bottomMargin;
            }
        }
    }

    /**
     * Each child is measured against this view's own specs with its margins and no space used by
     * siblings. super then sizes this view from the specs alone, not from the children's total
     * height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * While the Scroller runs, moves the content toward the fling's current position by at most
     * the clamped amount.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();

            if (oldX != x || oldY != y) {
                int deltaY = y - oldY;
                // A fling is bounded only by computeVerticalScrollRange, so each frame's step is
                // clamped again here; a result of 0 means an end was reached, and the fling is
                // stopped instead of running on.
                int consumed = clampScrollDelta(deltaY);
                if (consumed != 0) {
                    //未滑到顶端或底端的处理方式
                    scrollBy(x - oldX, consumed);
                    // The old values are the position from before scrollBy, so the listener sees
                    // this frame's whole step.
                    onScrollChanged(getScrollX(), getScrollY(), oldX, oldY);

                } else {
                    //滚动到了顶端或底端的处理，禁止了滚动
                    scroller.forceFinished(true);
                }
            }

            // awakenScrollBars returns false when it did not invalidate, so another frame is
            // requested here to keep the fling going.
            if (!awakenScrollBars()) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        super.computeScroll();
    }

    /**
     * The range is the second child's bottom edge. canScrollVertically compares scrollY with this
     * range minus the view height, and fling uses it as its Y maximum; with fewer than two
     * children the default range applies.
     */
    @Override
    protected int computeVerticalScrollRange() {
        final int count = getChildCount();
        View child = null;
        if (count >= 2) {
            child = getChildAt(1);
        }

        return child != null ? child.getBottom() : super.computeVerticalScrollRange();
    }

    /**
     * Always returns true, so once a gesture reaches this method the rest of it keeps arriving
     * here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        initVelocityTrackerIfNeeded();

        velocityTracker.addMovement(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                /**
                 * 如果动画处于滚动状态，停止滚动，将isBeingDragged赋值为true。
                 */
                isBeingDragged = !scroller.isFinished();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                // Reference point for the delta of the first move.
                lastY = (int) ev.getY();
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                final int y = (int) ev.getY(0);
                // A positive delta means the finger moved up, which increases scrollY; e.g. lastY
                // 500 and y 460 give 40.
                int deltaY = lastY - y;

                // Content moves only if onInterceptTouchEvent claimed the drag or a fling was
                // caught on DOWN; otherwise moves are consumed without scrolling.
                if (isBeingDragged) {
                    deltaY = clampScrollDelta(deltaY);
                    if (deltaY != 0) {
                        final int oldY = getScrollY();

                        scrollBy(0, deltaY);
                        onScrollChanged(getScrollX(), getScrollY(), getScrollX(), oldY);
                    }

                    lastY = y;
                }
            }
            break;

            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    /**
                     * ev抬起时，在fling之前必须判断是否应该fling。
                     */
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Velocity in pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);

                    int initialVelocityY = (int) velocityTracker.getYVelocity(0);
                    if (Math.abs(initialVelocityY) > minimumVelocity) {
                        // Negated because an upward finger gives a negative Y velocity, while the
                        // content must scroll toward a larger scrollY.
                        fling(-initialVelocityY);
                    }
                    recycleVelocityTracker();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * The returned isBeingDragged decides whether later events go to onTouchEvent instead of the
     * children.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        /**
         * 响应触屏之前要判断子View是否需要。（是否可以滚动）。
         */
        if (getChildCount() < 2) {
            return false;
        }

        View child1 = getChildAt(0);
        View child2 = getChildAt(1);
        // Touches outside both of the first two children are never intercepted.
        if (!isTouchInView(child1, ev) && !isTouchInView(child2, ev)) {
            return false;
        }

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                lastY = (int) ev.getY();

                // Each gesture starts a fresh velocity history, so an earlier gesture cannot
                // affect the fling.
                initOrResetVelocityTracker();
                velocityTracker.addMovement(ev);

                /**
                 * 如果动画处于滚动状态，将isBeingDragged赋值为true。
                 */

                isBeingDragged = !scroller.isFinished();
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                final int y = (int) ev.getY();
                // Measured from the DOWN point or the last reset of lastY, so the slop test uses
                // the total distance; a negative value means the finger moved up.
                final int yDiff = y - lastY;

                /**
                 * 当move的距离超出了最小移动距离时，根据move的方向判断是否要InterceptTouch。
                 */
                if (Math.abs(yDiff) > touchSlop) {
                    initVelocityTrackerIfNeeded();
                    velocityTracker.addMovement(ev);

                    /**
                     * 向上滑动。
                     */
                    if (yDiff < 0) {
                        if (isTouchInView(child1, ev)) {
                            /**
                             * 第一个子View已滑到底部时，由本View接管滚动。
                             * */
                            if (!child1.canScrollVertically(1) && canScrollVertically(1)) {
                                // Resetting lastY makes the first scroll step start from the
                                // take-over point rather than from DOWN.
                                lastY = (int) ev.getY();
                                isBeingDragged = true;
                            }
                        } else if (isTouchInView(child2, ev)) {
                            if (canScrollVertically(1)) {
                                // lastY is left at its earlier value here, so the first step in
                                // onTouchEvent includes the distance moved before the take-over.
                                isBeingDragged = true;
                            }
                        } else {
                            isBeingDragged = false;
                            lastY = y;
                        }
                    }
                    /**
                     * 向下滑动。
                     */
                    else if (yDiff > 0) {
                        if (isTouchInView(child1, ev)) {
                            if (canScrollVertically(-1)) {
                                isBeingDragged = true;
                            }
                        } else if (isTouchInView(child2, ev)) {
                            // The second child keeps a downward drag until it is back at its own
                            // top; only then does this view scroll back toward the first child.
                            if (!child2.canScrollVertically(-1) && canScrollVertically(-1)) {
                                lastY = y;
                                isBeingDragged = true;
                            }
                        } else {
                            isBeingDragged = false;
                        }
                    }
                }
            }
            break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                /**
                 * 方法结束，回收移动速度监测器。
                 */
                isBeingDragged = false;
                recycleVelocityTracker();
                break;

            default:
                break;
        }

        return isBeingDragged;
    }

    /**
     * Shrinks a requested scrollY change to what keeps the content in range and keeps its sign; 0
     * means no movement is possible in that direction.
     */
    private int clampScrollDelta(int delta) {
        int scrollAmount = Math.abs(delta);

        /**
         * 向上滑动
         */
        if (delta > 0) {
            final int count = getChildCount();
            final View child = count >= 2 ? getChildAt(1) : null;

            if (child != null) {
                // These are the distances from this view's bottom, measured with getBottom() in
                // parent coordinates, and from its top to the second child's bottom and top;
                // upward scrolling stops at whichever reaches 0 first. E.g. top 1200, bottom 2400,
                // scrollY 1150, getBottom 1000 and delta 80 give 50, 250, and a result of 50.
                int bottomOnScreen = child.getBottom() - getScrollY() - getBottom();
                int topOnScreen = child.getTop() - getScrollY();

                scrollAmount = Math.min(Math.min(topOnScreen, bottomOnScreen), scrollAmount);
            } else {
                // Without a second child there is no upward range.
                scrollAmount = 0;
            }

        }
        /**
         * 向下滑动
         */
        else if (delta < 0) {
            // Downward steps never take scrollY below 0; e.g. scrollY 30 and delta -50 give -30.
            scrollAmount = -Math.min(scrollAmount, getScrollY());
        }

        return scrollAmount;
    }

    /**
     * Horizontal velocity is 0, and the Y bounds run from 0 to computeVerticalScrollRange;
     * computeScroll applies the tighter per-frame clamp.
     */
    private void fling(int velocityY) {
        scroller.fling(
                getScrollX(),
                getScrollY(),
                0,
                velocityY,
                0,
                computeHorizontalScrollRange(),
                0,
                computeVerticalScrollRange()
        );

        // Schedules the first computeScroll for the next animation frame.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Child tops and bottoms are shifted by scrollY to where they currently appear, while left and
     * right are compared unshifted.
     */
    private boolean isTouchInView(View view, MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        int scrollY = getScrollY();

        if (y >= view.getTop() - scrollY && y < view.getBottom() - scrollY) {
            return x >= view.getLeft() && x < view.getRight();
        }

        return false;
    }

    private void initOrResetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * Keeps an existing tracker so the gesture's earlier movements stay in the velocity history.
     */
    private void initVelocityTrackerIfNeeded() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Returns the tracker to the system pool; null means that no velocity is being tracked.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Once a child forbids interception, this view stops tracking the gesture, so its velocity
     * history is dropped.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (disallowIntercept) {
            recycleVelocityTracker();
        }

        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * XML children get MarginLayoutParams, which onLayout casts to and measureChildWithMargins
     * reads.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Y of the last handled touch point, shared by interception and touch handling to compute move
     * deltas.
     */
    private int lastY;
    /**
     * True while this view owns the drag; it is set by interception, or on DOWN when a fling was
     * still running.
     */
    private boolean isBeingDragged;
    private int touchSlop;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int minimumVelocity;
    private int maximumVelocity;

    /**
     * Receives the new and the previous scroll position, in the same order as
     * View.onScrollChanged.
     */
    public static interface OnScrollListener {
        public void onScrolled(int l, int t, int oldl, int oldt);
    }
}
