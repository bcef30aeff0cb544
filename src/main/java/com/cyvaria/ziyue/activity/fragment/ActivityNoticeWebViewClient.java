/*
 * WebView client for ActivityNoticeFragment whose shouldOverrideUrlLoading returns true for every
 * URL it receives, so the WebView does not load those links itself.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActivityNoticeWebViewClient extends WebViewClient {

    final ActivityNoticeFragment fragment;

    ActivityNoticeWebViewClient(ActivityNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
