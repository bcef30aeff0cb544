/*
 * Scroll view that calls a listener each time a scroll leaves the bottom of its first child in
 * view, so callers can react when the end is reached.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

public class BorderScrollView extends ScrollView {

    private View contentView;
    private BorderListener listener;

    public BorderScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        checkBorder();
    }

    public void setOnBorderListener(BorderListener borderListener) {
        this.listener = borderListener;
        // The child is captured only here, so the listener must be set after the child is added;
        // otherwise checkBorder returns early and never calls the listener.
        if (borderListener != null && contentView == null)
            contentView = this.getChildAt(0);
    }

    private void checkBorder() {
        if (contentView == null)
            return;
        // Example: a child 2000 px tall scrolled to 1200 in an 800 px view gives offset 800, which
        // counts as the bottom. Every further scroll change there calls the listener again.
        int offset = contentView.getMeasuredHeight() - getScrollY();
        if (offset <= getHeight()) {   //到底部
            if (listener != null) {
                listener.onBorderReached();
            }
        }
    }

    public interface BorderListener {
        void onBorderReached();
    }
}
