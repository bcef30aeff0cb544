/*
 * Draws the two selection divider lines of a WheelView using the wheel's own paint.
 */
package com.cyvaria.ziyue.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class WheelDividerDrawable extends Drawable {

    private final WheelView wheelView;

    WheelDividerDrawable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void draw(Canvas canvas) {
        // The lines span the middle two thirds of the width, from 1/6 to 5/6, so a view 600 wide
        // gets lines from 100 to 500; the top line uses border index 0 and the bottom line uses
        // index 1.
        canvas.drawLine(wheelView.viewWidth * 1 / 6, wheelView.obtainSelectedAreaBorder()[0], wheelView.viewWidth * 5 / 6, wheelView.obtainSelectedAreaBorder()[0], wheelView.paint);
        canvas.drawLine(wheelView.viewWidth * 1 / 6, wheelView.obtainSelectedAreaBorder()[1], wheelView.viewWidth * 5 / 6, wheelView.obtainSelectedAreaBorder()[1], wheelView.paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
