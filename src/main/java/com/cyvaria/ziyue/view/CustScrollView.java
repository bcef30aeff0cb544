/*
 * Scroll view inside a scrolling parent that keeps drags for itself, unless a gesture that starts
 * at the bottom moves up, or a drag turns horizontal; then the parent may intercept. ACTION_DOWN
 * records the start point, whether the view is at its bottom and an undecided direction, and later
 * moves read that state.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustScrollView extends ScrollView {

    private float downX;
    private float downY;

    boolean interceptEnabled = true;

    public CustScrollView(Context context) {
        this(context, null);
    }

    public CustScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean tracking = false;
    private int direction;
    boolean atBottom = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            tracking = true;
            atBottom = isAtBottom();
            // direction: 0 means undecided, 1 horizontal, 2 vertical; it is decided once one axis
            // exceeds the other and 4 px.
            direction = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A vertical drag that began away from the bottom stays here, even if it later reaches
            // the bottom.
            if (!atBottom && direction == 2) { // 如果最初不在底部,想要滑动走,叫孩子攔截
                getParent().requestDisallowInterceptTouchEvent(true);
                return super.dispatchTouchEvent(ev);
            }
            // After the hand-over, the rest of the gesture's moves are not dispatched to this
            // view.
            if (!tracking) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            if (direction == 1) { //已经确定横向拖动,叫父親攔截
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            // Example: at the bottom with the finger 5 px above the start, the difference is -5,
            // so the parent is released and tracking ends for this gesture.
            if (atBottom && ev.getRawY() - downY < -2) { // 在底端,且向上拖动
                tracking = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return super.dispatchTouchEvent(ev);
            }
            if (direction == 0) {
                float xOffset = Math.abs(downX - ev.getRawX());
                float yOffset = Math.abs(downY - ev.getRawY());
                if (xOffset > yOffset && xOffset > 4) {
                    direction = 1;
                } else if (yOffset > xOffset && yOffset > 4) {
                    direction = 2;
                }
            }
        }
        // Default for down, up and undecided moves: keep the parent from taking the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    private boolean isAtBottom() {
        // The bottom counts within 2 px: scrollY 1198, height 800 and range 2000 give 1998 >=
        // 1998.
        return getScrollY() + getMeasuredHeight() >= computeVerticalScrollRange() - 2;
    }


}
