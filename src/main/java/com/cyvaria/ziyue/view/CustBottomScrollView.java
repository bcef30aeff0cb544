/*
 * Scroll view inside a scrolling parent that decides, gesture by gesture, who owns a drag. By
 * default it asks the parent not to intercept. A downward pull that starts at the top, or a drag
 * judged horizontal, is released to the parent. ACTION_DOWN records the start point, whether the
 * view was at its top and an undecided direction, and every later move reads that state.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustBottomScrollView extends ScrollView {

    private float downX;
    private float downY;

    boolean interceptEnabled = true;

    public CustBottomScrollView(Context context) {
        this(context, null);
    }

    public CustBottomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustBottomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean tracking = false;
    private int direction;
    boolean atTop = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            tracking = true;
            atTop = isAtTop();
            // direction: 0 means undecided, 1 horizontal, 2 vertical.
            direction = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A vertical drag that began away from the top stays here, even if it later scrolls up
            // to the top.
            if (!atTop && direction == 2) { // 如果最初不在顶部,想要滑动走,叫孩子攔截
                getParent().requestDisallowInterceptTouchEvent(true);
                return super.dispatchTouchEvent(ev);
            }
            // After a pull-down has been handed to the parent, the rest of the gesture's moves are
            // not dispatched here.
            if (!tracking) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            if (direction == 1) { //已经确定横向拖动,叫父親攔截
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            // Example: at the top with the finger 3 px below the start, the parent is released.
            // This move still reaches the scroll view, but the following ones do not.
            if (atTop && ev.getRawY() - downY > 2) { // 在顶端,且向下拖动
                tracking = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return super.dispatchTouchEvent(ev);
            }
            if (direction == 0) {
                float xOffset = Math.abs(downX - ev.getRawX());
                float yOffset = Math.abs(downY - ev.getRawY());
                // Ties and moves of 4 px or less leave the direction undecided, so the check
                // repeats on the next move.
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

    private boolean isAtTop() {
        return getScrollY() == 0;
    }
}
