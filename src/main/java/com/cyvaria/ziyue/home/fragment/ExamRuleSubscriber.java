/*
 * Shows a loaded rule as HTML in the fragment's rule WebView: the emitted item is cast to
 * ExamRule, its ruleContent is loaded as UTF-8 HTML with a null base URL, JavaScript is enabled,
 * and link navigation is blocked.
 */
package com.cyvaria.ziyue.home.fragment;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.model.ExamRule;

class ExamRuleSubscriber extends DefaultSubscriber {
    final CrazyAnswerFragment fragment;

    ExamRuleSubscriber(CrazyAnswerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object t) {
        showRule((ExamRule)t);
    }
    public void showRule(ExamRule examRule) {
        fragment.mWvRule.loadDataWithBaseURL(null, examRule.ruleContent, "text/html", "utf-8", null);
        WebSettings webSettings = fragment.mWvRule.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Returning true from shouldOverrideUrlLoading tells the WebView that the app handled the
        // URL, so clicked links do not navigate away from the rule text.
        fragment.mWvRule.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }
}
