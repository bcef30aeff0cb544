/*
 * Swipe-to-refresh layout that behaves like its parent, except that each scroll change writes the
 * new horizontal and vertical offsets to the debug log; the touch override only delegates.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyvaria.ziyue.utils.DebugLog;

public class AppSwipeView extends SwipeRefreshLayout {

    public AppSwipeView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public AppSwipeView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        DebugLog.logDebug("OkHttp", l + "sv" + t);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
      return super.onTouchEvent(event);
    }
}
