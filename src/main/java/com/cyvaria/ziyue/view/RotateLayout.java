/*
 * Shows its first child turned by 0, 90, 180 or 270 degrees. Measuring swaps the incoming specs
 * for quarter turns, rotates the child about its top-left corner and translates it back into the
 * frame, while layout gives the child the unswapped size. The child reference is taken in
 * onFinishInflate, so that must run with a child present before any measure or layout.
 */
package com.cyvaria.ziyue.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RotateLayout extends ViewGroup {

    private int rotation;
    protected View child;

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(android.R.color.transparent);
    }

    @Override
    @TargetApi(11)
    protected void onFinishInflate() {
        super.onFinishInflate();

        // With the pivot at the top-left corner, the shift needed after rotating is always a whole
        // side of the measured frame.
        child = getChildAt(0);
        child.setPivotX(0f);
        child.setPivotY(0f);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        final int height = b - t;
        switch (rotation) {
            case 0:
            case 180:
                child.layout(0, 0, width, height);
                break;
            case 90:
            case 270:
                // For a quarter turn the child is laid out with width and height swapped, so after
                // rotating it covers the frame.
                child.layout(0, 0, height, width);
                break;
        }
    }

    @Override
    @TargetApi(11)
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMeasured = 0;
        int heightMeasured = 0;
        // Values other than the four cases leave the measured size at 0 by 0.
        switch (rotation) {
            case 0:
            case 180:
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                widthMeasured = child.getMeasuredWidth();
                heightMeasured = child.getMeasuredHeight();
                break;
            case 90:
            case 270:
                measureChild(child, heightMeasureSpec, widthMeasureSpec);
                widthMeasured = child.getMeasuredHeight();
                heightMeasured = child.getMeasuredWidth();
                break;
        }

        setMeasuredDimension(widthMeasured, heightMeasured);

        switch (rotation) {
            case 0:
                child.setTranslationX(0);
                child.setTranslationY(0);
                break;
            case 90:
                child.setTranslationX(0);
                // Rotating by -90 about the corner moves the content above the top edge, so
                // shifting it down by the frame height, which is the child's measured width,
                // brings it back to y 0.
                child.setTranslationY(heightMeasured);
                break;
            case 180:
                child.setTranslationX(widthMeasured);
                child.setTranslationY(heightMeasured);
                break;
            case 270:
                child.setTranslationX(widthMeasured);
                child.setTranslationY(0);
                break;
        }
        child.setRotation(-rotation);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}
