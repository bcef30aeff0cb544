/*
 * Loads every clicked link in the help screen's own web view.
 */
package com.cyvaria.ziyue.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HelpWebViewClient extends WebViewClient {

    final HelpActivity activity;

    HelpWebViewClient(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the web view that this client has handled the URL itself.
        view.loadUrl(url);
        return true;
    }
}
