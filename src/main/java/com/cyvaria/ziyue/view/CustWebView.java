/*
 * Web view inside a scrolling parent that keeps drags for itself, unless a gesture that starts at
 * the top pulls down, or a drag turns horizontal; then the parent may intercept. ACTION_DOWN
 * records the start point, whether the page is scrolled to the top and an undecided direction, and
 * every later move uses that state.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustWebView extends WebView {

    private float downX;
    private float downY;

    boolean interceptEnabled = true;

    public CustWebView(Context context) {
        this(context, null);
    }

    public CustWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustWebView(Context context, AttributeSet attrs, int defStyle) {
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
            // direction: 0 means undecided, 1 horizontal, 2 vertical; it is decided once one axis
            // exceeds the other and 4 px.
            direction = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A vertical drag that began below the top stays with the page, even if it later
            // scrolls back to the top.
            if (!atTop && direction == 2) { // 如果最初不在顶部,想要滑动走,叫孩子攔截
                getParent().requestDisallowInterceptTouchEvent(true);
                return super.dispatchTouchEvent(ev);
            }
            // After the hand-over, the rest of the gesture's moves are not dispatched to the page.
            if (!tracking) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            if (direction == 1) { //已经确定横向拖动,叫父親攔截
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            // Example: at the top with the finger 3 px below the start, the parent is released for
            // the rest of the gesture, and this move still reaches the page.
            if (atTop && (ev.getRawY() - downY) > 2) { // 在顶端,且向下拖动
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

    private boolean isAtTop() {
        return getScrollY() == 0;
    }
}
