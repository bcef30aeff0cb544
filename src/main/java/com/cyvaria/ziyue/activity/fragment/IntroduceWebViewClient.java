package com.cyvaria.ziyue.activity.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Returning true for every URL keeps the introduce WebView from navigating to links.
 */
class IntroduceWebViewClient extends WebViewClient {

    final ActivityIntroduceFragment fragment;

    IntroduceWebViewClient(ActivityIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // No URL is ever loaded through this client, so a page that needs to follow links must use
        // a different client.
        return true;
    }
}
