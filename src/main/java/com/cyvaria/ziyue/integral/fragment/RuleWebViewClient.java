/*
 * Keeps the rule WebView on its rendered HTML by claiming every URL load request and doing nothing
 * with it.
 */
package com.cyvaria.ziyue.integral.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RuleWebViewClient extends WebViewClient {

    final IntegralRuleFragment fragment;

    RuleWebViewClient(IntegralRuleFragment fragment) {
        this.fragment = fragment;
    }

    // Links inside the rule page are not followed
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

}
