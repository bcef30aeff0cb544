/*
 * Measures children in the order added, packs them into lines that fit the width less padding, and
 * sizes itself to the widest line and the sum of the line heights. onLayout walks the children
 * again with the same wrap rule to place them. Gone children take no space, each line is as tall
 * as its tallest child, and children align to the top of their line.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit the
 * width, e.g. a cloud of search words.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Gap between two children on a line, and between two lines, in pixels.
     */
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSpacing(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        // Spacing changes the line breaks and the size, so a new measure and layout are requested.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Without a width limit everything goes on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean firstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // lineWidth > 0 lets a child wider than the limit start its own line instead of
            // leaving an empty one. With a 300-pixel limit, spacing 10 and widths 120, 120, 80,
            // the line grows to 120 and then 250; 250 + 10 + 80 = 340 overflows, so the 80 starts
            // line two.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + childWidth > maxLineWidth) {
                // The line is full: close it and start the next one with this child.
                totalHeight += (firstLine ? 0 : verticalSpacing) + lineHeight;
                usedWidth = Math.max(usedWidth, lineWidth);
                firstLine = false;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last line is closed here, since no later child triggers it; with no visible children
        // the content size stays 0.
        if (lineWidth > 0) {
            totalHeight += (firstLine ? 0 : verticalSpacing) + lineHeight;
            usedWidth = Math.max(usedWidth, lineWidth);
        }

        // An exact width is taken as given; otherwise the width is the widest line plus padding,
        // capped at the AT_MOST size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The same test as in onMeasure: left already holds the left padding, the line so far
            // and one trailing spacing, and maxRight is the width less the right padding.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(left, top, left + childWidth, top + childHeight);
            left += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
