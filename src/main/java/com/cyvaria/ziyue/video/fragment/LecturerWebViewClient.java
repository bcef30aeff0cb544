/*
 * WebView client that returns true from shouldOverrideUrlLoading for every URL, so link taps are
 * consumed and the WebView does not navigate away.
 */
package com.cyvaria.ziyue.video.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LecturerWebViewClient extends WebViewClient {
    final LecturerFragment fragment;

    LecturerWebViewClient(LecturerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
