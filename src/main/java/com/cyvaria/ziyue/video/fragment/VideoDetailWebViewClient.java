package com.cyvaria.ziyue.video.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView client for the video description that returns true from shouldOverrideUrlLoading for
 * every URL, so tapped links are consumed and the page stays.
 */
class VideoDetailWebViewClient extends WebViewClient {
    final VideoDetailFragment fragment;

    VideoDetailWebViewClient(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
