/*
 * Stacks two pages vertically, each as tall as the layout, and moves them together while a
 * vertical drag goes through a ViewDragHelper. On release, slideTo uses speed and distance to
 * decide whether to flip to the other page or settle back. It then tells the listener and starts
 * an animation that computeScroll drives frame by frame. downTop, recorded on each touch down,
 * tells slideTo which page the gesture started on, and onLayout keeps the dragged positions after
 * the first layout.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 上下两页的拖拽布局：第一个子View是上页(详情头部)，第二个子View紧贴在它下面(图文详情)。
 * 在上页底部继续上拉翻到下页，在下页顶部下拉回到上页；翻页后通过 NextPageListener 告知当前页码(0 上页, 1 下页)。
 */
public class DragLayout extends ViewGroup {

    /**
     * 翻页回调，page 为翻到的页码：0 上页，1 下页
     */
    public interface NextPageListener {
        void onPageChanged(int page);
    }

    // 松手时超过这个速度就翻页
    private static final int VEL_THRESHOLD = 100;
    // 松手时拖动超过这个距离就翻页
    private static final int DISTANCE_THRESHOLD = 100;

    private final ViewDragHelper dragHelper;
    private final GestureDetectorCompat gestureDetector;

    private View topPage;
    private View bottomPage;
    private int pageHeight;
    // 按下时上页的top，用来判断当前在哪一页
    private int downTop;
    private NextPageListener nextPageListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Sensitivity 10 divides the helper's touch slop by ten, so a drag is recognised after a
        // much shorter move.
        dragHelper = ViewDragHelper.create(this, 10f, new DragHelperCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_BOTTOM);
        gestureDetector = new GestureDetectorCompat(context, new YScrollDetector());
    }

    public void setNextPageListener(NextPageListener nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topPage = getChildAt(0);
        bottomPage = getChildAt(1);
    }

    /**
     * Fills the page fields when onFinishInflate never ran, e.g. when the children were added in
     * code; a missing child leaves its field null.
     */
    private void ensurePages() {
        if (topPage == null) {
            topPage = getChildAt(0);
        }
        if (bottomPage == null) {
            bottomPage = getChildAt(1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, 0),
                resolveSizeAndState(maxHeight, heightMeasureSpec, 0));
    }

    /**
     * 每页都占满整个布局的高度，下页排在上页下面
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensurePages();
        if (topPage == null) {
            return;
        }
        // 第一次布局时上页在顶部，之后保持拖拽后的位置
        if (topPage.getTop() == 0 || pageHeight == 0) {
            topPage.layout(l, 0, r, b - t);
            if (bottomPage != null) {
                bottomPage.layout(l, 0, r, b - t);
            }
            pageHeight = topPage.getMeasuredHeight();
            if (bottomPage != null) {
                bottomPage.offsetTopAndBottom(pageHeight);
            }
        } else {
            topPage.layout(l, topPage.getTop(), r, topPage.getBottom());
            if (bottomPage != null) {
                bottomPage.layout(l, bottomPage.getTop(), r, bottomPage.getBottom());
            }
        }
    }

    /**
     * 把 page 滑到顶部或者退回原位；yvel 是松手时的速度(手动调用传 0)
     */
    public void slideTo(View page, float yvel) {
        ensurePages();
        int finalTop = 0;
        if (page == topPage) {
            // 上页向上拖够了，翻到下页
            if (yvel < -VEL_THRESHOLD || (downTop == 0 && topPage.getTop() < -DISTANCE_THRESHOLD)) {
                finalTop = -pageHeight;
                if (nextPageListener != null) {
                    nextPageListener.onPageChanged(1);
                }
            }
        } else {
            // 下页向下拖够了，回到上页
            if (yvel > VEL_THRESHOLD || (downTop == -pageHeight && page.getTop() > DISTANCE_THRESHOLD)) {
                // Reached when the bottom page was flung down faster than 100 px/s, or dragged
                // more than 100 px down in a gesture that began on it (downTop -pageHeight); it
                // returns to one page height below the top.
                finalTop = pageHeight;
                if (nextPageListener != null) {
                    nextPageListener.onPageChanged(0);
                }
            }
        }
        // A true result means the page still has to move; the posted frame calls computeScroll,
        // which keeps the settle going until it finishes.
        if (dragHelper.smoothSlideViewTo(page, 0, finalTop)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * 拖动其中一页时，另一页跟着移动，两页始终首尾相接
     */
    private void onPagePositionChanged(View changedView) {
        if (changedView == topPage && bottomPage != null) {
            // Keeps bottom.top equal to top.top + pageHeight: with pageHeight 1000 and the top
            // page dragged to -300, the bottom page moves to 700.
            bottomPage.offsetTopAndBottom(pageHeight + topPage.getTop() - bottomPage.getTop());
        } else if (changedView == bottomPage && topPage != null) {
            topPage.offsetTopAndBottom(bottomPage.getTop() - pageHeight - topPage.getTop());
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensurePages();
        if (topPage == null || bottomPage == null) {
            return false;
        }
        if (topPage.getBottom() > 0 && topPage.getTop() < 0) {
            // 两页都露在外面时(正在动画)，事件交给自己
            return false;
        }
        // The detector returns true only for a scroll step that is more vertical than horizontal,
        // so horizontal swipes stay with the children.
        boolean yScroll = gestureDetector.onTouchEvent(ev);
        boolean shouldIntercept = false;
        try {
            shouldIntercept = dragHelper.shouldInterceptTouchEvent(ev);
        } catch (Exception e) {
            // 多指时 ViewDragHelper 可能拿不到指针
        }
        // The helper needs the down event to track the pointer, and downTop records the starting
        // page for slideTo.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragHelper.processTouchEvent(ev);
            downTop = topPage.getTop();
        }
        return shouldIntercept && yScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
            // 同上
        }
        return true;
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // 上下两页都可以拖
            return child == topPage || child == bottomPage;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            onPagePositionChanged(changedView);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A non-zero range lets the helper capture a vertical drag that begins over a
            // clickable child.
            return 1;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            slideTo(releasedChild, yvel);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // 上页只能往上拖，下页只能往下拖，阻尼减半
            if (child == topPage) {
                if (top > 0) {
                    return 0;
                }
                // The page moves by half the finger's movement: dy -40 moves it 20 pixels up. A
                // proposed top below 0 is pinned to 0 for the bottom page, and a proposed top
                // above 0 is pinned to 0 for the top page.
                return child.getTop() + dy / 2;
            }
            if (top < 0) {
                return 0;
            }
            return child.getTop() + dy / 2;
        }
    }

    /**
     * 只有竖直方向的滑动才拦截
     */
    private static class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            return Math.abs(dy) > Math.abs(dx);
        }
    }
}
