/*
 * Web view that stores a scroll callback set through setOnScrollChangedCallback, where the
 * callback interface declares no methods. Its touch override only delegates to WebView.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class AppWebView extends WebView {

    private ScrollChangedCallback scrollCallback;

    public AppWebView(Context context) {
        super(context);
    }

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnScrollChangedCallback(ScrollChangedCallback sc) {
        this.scrollCallback = sc;
    }

    public interface ScrollChangedCallback {
    }
}
