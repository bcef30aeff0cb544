/*
 * Sizes a frame from one exact side and a stored width-to-height ratio, then measures the children
 * with the derived content size as exact specs. The ratio and the mode flag come from the
 * RatioLayout styleable at construction or from the two setters, and a change is used at the next
 * measure pass. When the needed spec is not exact, the ratio is zero, or the flag matches neither
 * branch, plain frame measurement runs.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyvaria.ziyue.R;

public class RatioLayout extends FrameLayout {
    private float picRatio = 0; // width / height
    /**
     * 0 derives the height from an exact width and 1 derives the width from an exact height; any
     * other value falls back to plain frame measurement.
     */
    private int relative = 0;


    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        // Styleable index 0 is read as the ratio and index 1 as the mode flag, both defaulting to
        // 0, which leaves ratio sizing off.
        picRatio = array.getFloat(0, 0);
        relative = array.getInt(1, 0);
        array.recycle();
    }

    public void setPicRatio(float ratio) {
        this.picRatio = ratio;
    }

    public void setRelative(int relative) {
        this.relative = relative;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Padding is removed before the ratio is applied and added back after, so the ratio holds
        // for the content area: width 1000, 20 padding per side and ratio 1.5 give content 960 by
        // 640 and a measured height of 680.
        if (widthMode == MeasureSpec.EXACTLY && picRatio != 0 && relative == 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // mode and ratio should be available
            int childWidth = width - getPaddingLeft() - getPaddingRight();
            // Adding 0.5 before the int cast rounds a positive result to the nearest pixel.
            int childHeight = (int) (childWidth / picRatio + 0.5f);
            int height = childHeight + getPaddingBottom() + getPaddingTop();
            // measure children of frame with the exact size specs
            int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            measureChildren(childWidthSpec, childHeightSpec);
            // setup measure result for the custom framelayout view
            setMeasuredDimension(width, height);
        } else if (heightMode == MeasureSpec.EXACTLY && picRatio != 0 && relative == 1) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int childHeight = height - getPaddingBottom() - getPaddingTop();
            // Mirror case: height 500 with no padding and ratio 1.5 gives a width of 750.
            int childWidth = (int) (childHeight * picRatio + 0.5f);
            int width = childWidth + getPaddingRight() + getPaddingLeft();
            // measure children of frame with the exact size specs
            int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            measureChildren(childWidthSpec, childHeightSpec);
            // setup measure result for the custom framelayout view
            setMeasuredDimension(width, height);
        } else {
            // normal measurement
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
