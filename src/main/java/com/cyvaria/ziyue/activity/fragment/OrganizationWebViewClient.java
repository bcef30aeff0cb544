/*
 * WebView client for OrganizationFragment whose shouldOverrideUrlLoading returns true for every
 * URL it receives, so the WebView does not load those links itself.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class OrganizationWebViewClient extends WebViewClient {

    final OrganizationFragment fragment;

    OrganizationWebViewClient(OrganizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
