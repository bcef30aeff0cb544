package com.cyvaria.ziyue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshScrollView;

/**
 * Pull-to-refresh scroll view that reports every scroll of its content to a listener, e.g. to let
 * a title bar follow the scroll position.
 */
public class ObservablePullToRefreshScrollView extends PullToRefreshScrollView {

    private ScrollViewListener scrollViewListener;

    public ObservablePullToRefreshScrollView(Context context) {
        super(context);
    }

    public ObservablePullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ObservableContentScrollView(context);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * Receives the new x and y scroll, then the old x and y.
     */
    public interface ScrollViewListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * The same callback as {@link ScrollViewListener}, under the name some callers use.
     */
    public interface OnScrollChangedListener extends ScrollViewListener {
    }

    /**
     * The inner scroll view; passes its scroll changes to the outer view's listener.
     */
    private class ObservableContentScrollView extends ScrollView {

        ObservableContentScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (scrollViewListener != null) {
                scrollViewListener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }
}
