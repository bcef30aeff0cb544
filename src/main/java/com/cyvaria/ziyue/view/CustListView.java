/*
 * List view inside a scrolling parent that keeps each gesture for itself unless the gesture begins
 * with the list at its top and the finger then moves down more than 2 px. From that point the
 * parent may intercept, and later moves of that gesture are no longer dispatched to the list.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class CustListView extends ListView {

    public CustListView(Context context) {
        this(context, null);
    }

    public CustListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    boolean atTop = true;
    float downY = 0;
    /**
     * Reset to true on every ACTION_DOWN; it becomes false on the hand-over and stays so for the
     * rest of that gesture.
     */
    boolean disallowIntercept = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            disallowIntercept = true;
            atTop = isAtTop();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!disallowIntercept) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            // Example: at the top with the finger 3 px lower than at down, the list stops handling
            // moves and the parent may take over.
            if (atTop && ev.getRawY() - downY > 2) { // 在顶端,且向下拖动
                disallowIntercept = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }
        // Up and cancel events also pass through here, sending the parent the current hand-over
        // state before the list handles them.
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        return super.dispatchTouchEvent(ev);
    }

    private boolean isAtTop() {
        // An empty list counts as at the top; first row within 2 px of the list's top padding edge
        // also does.
        return getChildCount() == 0 || ((getFirstVisiblePosition() == 0) && (Math.abs(getChildAt(0).getTop() - getPaddingTop()) < 2));
    }
}
