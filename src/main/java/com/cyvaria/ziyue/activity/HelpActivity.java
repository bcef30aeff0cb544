/*
 * Shows the app's help page in a WebView with JavaScript enabled and a HelpWebViewClient attached.
 * All of this happens in initViews, since the screen has no data or listeners of its own.
 */
package com.cyvaria.ziyue.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.cyvaria.ziyue.R;

public class HelpActivity extends BaseActivity {


    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initViews() {
        webView = (WebView) findViewById(R.id.webView);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("帮助");
        loadHelpPage();
    }

    private void loadHelpPage() {
        webView.loadUrl("https://t.app.example/help.html");

        //启用 JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new HelpWebViewClient(this));

    }
}
