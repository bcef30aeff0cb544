/*
 * View pager that measures the horizontal speed of each swipe when the finger lifts, in pixels per
 * second, and exposes it through getSpeed. Paging itself is left to ViewPager, and every event is
 * still passed on.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    private long downTime;
    private float downX;
    private float speed;

    public CustomViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float x = ev.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                long timeOffset = System.currentTimeMillis() - downTime;
                float offset = x - downX;
                // Example: 300 px to the right in 150 ms gives 2000, and leftward swipes give
                // negative values. The value stays until the next release or a setSpeed call.
                speed = offset * 1000 / timeOffset;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

}
