/*
 * Once the prize-share request answers, reloads the main screen's current WebView page with its
 * extra headers. If the WebView is null, nothing happens.
 */
package com.cyvaria.ziyue.home.ui;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class WebViewReloadSubscriber extends DefaultSubscriber<Object> {
    final ShareActionListener parent;

    WebViewReloadSubscriber(ShareActionListener shareActionListener) {
        this.parent = shareActionListener;
    }

    @Override
    public void onNext(Object bean) {
        if (parent.activity.context.mWebView != null) {
            parent.activity.context.mWebView.loadUrl(parent.activity.context.mWebView.getUrl(), parent.activity.context.extraHeaders);
        }
    }
}
