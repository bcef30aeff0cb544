/*
 * shouldOverrideUrlLoading answers true for every URL, so the WebView drops each navigation the
 * page requests and keeps showing what the app loaded.
 */
package com.cyvaria.ziyue.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the WebView from following any link.
 */
class ActivityDetailUrlBlockClient3 extends WebViewClient {
    final ActivityDetailFragment fragment;

    ActivityDetailUrlBlockClient3(ActivityDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return true;
    }
}
