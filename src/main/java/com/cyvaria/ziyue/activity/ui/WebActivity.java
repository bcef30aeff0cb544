/*
 * Shows a page in an in-app web view. The address arrives as the web_url extra, and a load sends
 * the token header when it targets the same host as that first address. Page scripts reach the app
 * through a bridge named zyx, which can open a picture pager, show a share dialog, jump to native
 * screens or go back. A chrome client moves video into a full-screen container and back. A
 * receiver for the login success broadcast refreshes the token and reloads the page.
 */
package com.cyvaria.ziyue.activity.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.Gson;
import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.article.ui.ArticleActivity;
import com.cyvaria.ziyue.fragment.ShareDialogFragment;
import com.cyvaria.ziyue.home.api.PrizeService;
import com.cyvaria.ziyue.home.ui.CrazyAnswerActivity;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.ShareModel;
import com.cyvaria.ziyue.model.ShareType;
import com.cyvaria.ziyue.model.WebImage;
import com.cyvaria.ziyue.model.WebJump;
import com.cyvaria.ziyue.picture.PicturePagerActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.CommonUtils;
import com.cyvaria.ziyue.video.ui.VideoActivity;
import com.cyvaria.ziyue.view.AppWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own swipe refresh listener and key listener; initViews attaches both to this
 * instance.
 */
public class WebActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnKeyListener {

    /**
     * Start address read from the web_url extra, null when the extra is missing; headersFor
     * compares other hosts against this one.
     */
    public String url;
    @Bind(R.id.srl_web)
    SwipeRefreshLayout mSrlWeb;
    @Bind(R.id.wv_web)
    AppWebView mWebView;
    @Bind(R.id.fl_video)
    FrameLayout mFlVideo;
    @Bind(R.id.pb_web)
    ProgressBar mPbWeb;
    /**
     * Full-screen view handed over by the web view during video playback. It is set only in
     * onShowCustomView and cleared only in onHideCustomView, so isCustomViewShown reads it
     * directly.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private FullscreenChromeClient chromeClient;
    private LoginSuccessReceiver loginReceiver;
    /**
     * Scroll position saved just before a bridge call opens another screen. onResume restores it
     * once, and a Y of 0 counts as nothing saved.
     */
    private int scrollOffsetY;
    private int scrollOffsetX;
    private JsBridge jsBridge;
    /**
     * Headers for same-host loads, holding only the token. headersFor returns this same map
     * object, so the login receiver's token update changes what later loads send.
     */
    Map<String, String> urlHeaders;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // Must run before initViews, which loads this address.
        url = getIntent().getStringExtra("web_url");
    }

    /**
     * Builds the launch intent, storing the address under the same web_url key that initBeforeView
     * reads.
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", url);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        mSrlWeb.setOnRefreshListener(this);
        mWebView.setOnKeyListener(this);
        // The map is filled before the first loadUrl, so the initial request already carries the
        // token.
        urlHeaders = new HashMap<>();
        urlHeaders.put("token", AppUtils.getToken());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUserAgentString(AppUtils.getUserAgent());
        jsBridge = new JsBridge(this);
        // The bridge is added before the first load, so the page can call zyx as soon as it has
        // loaded.
        mWebView.addJavascriptInterface(jsBridge, "zyx");

        // PageWebViewClient sends link navigation through headersFor; FullscreenChromeClient
        // drives the progress bar and the video full-screen mode.
        mWebView.setWebViewClient(new PageWebViewClient());
        chromeClient = new FullscreenChromeClient();
        mWebView.setWebChromeClient(chromeClient);
        mWebView.loadUrl(url, urlHeaders);
        // Listens for the login success action so the page can reload with the new token;
        // onDestroy unregisters it.
        loginReceiver = new LoginSuccessReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cyvaria.ziyue.login.success");
        registerReceiver(loginReceiver, filter);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the current address, which may differ from the start one, with
        // headers chosen by host.
        mWebView.loadUrl(mWebView.getUrl(), headersFor(mWebView.getUrl()));
    }

    /**
     * Returns the shared token map when target's host equals the start address's host, ignoring
     * letter case, and a new empty map otherwise. For example, a link to the start host in upper
     * case gets the token. A link to another host, a target with no host, or a null start address
     * or target gets the empty map.
     */
    private Map<String, String> headersFor(String target) {
        if (target != null && url != null) {
            String host = Uri.parse(url).getHost();
            if (host != null && host.equalsIgnoreCase(Uri.parse(target).getHost())) {
                return urlHeaders;
            }
        }
        return new HashMap<>();
    }

    @Override
    public boolean onKey(View view, int keycode, KeyEvent keyevent) {
        // Only the back key's ACTION_DOWN is acted on; the matching up event and all other keys
        // return false, so the web view handles them as usual.
        boolean isBack = false;
        if (keyevent.getAction() == KeyEvent.ACTION_DOWN && keycode == KeyEvent.KEYCODE_BACK) {
            // Full-screen video is closed first, so the normal layout is restored before
            // navigating.
            if (isCustomViewShown()) {
                initWindow();
            }
            // Closes the screen when there is no current address, the address contains home=true,
            // or there is no history; otherwise it steps one page back.
            if (mWebView.getUrl() == null || mWebView.getUrl().contains("home=true") || !mWebView.canGoBack()) {
                mWebView.loadUrl(null);
                finish();
            } else {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
            // Returning true marks the back press as consumed by this listener.
            isBack = true;
        }
        return isBack;

    }

    private class PageWebViewClient extends WebViewClient {

        /**
         * Every link the page follows is loaded here with headers chosen by host; returning true
         * stops the web view from loading it on its own.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url, headersFor(url));
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // After a load error, swiping is turned back on so the user can pull to retry;
            // onProgressChanged turns it off again once a load reaches 100.
            mSrlWeb.setEnabled(true);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView webview, String s) {
            super.onPageFinished(webview, s);
        }

    }

    private class FullscreenChromeClient extends WebChromeClient {

        /**
         * First switches to landscape, hides the page and disables swiping. If a full-screen view
         * is already held, the new one is refused at once through its callback. Otherwise the new
         * view goes into the video container, and the view and callback are kept for
         * onHideCustomView.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mWebView.setVisibility(View.INVISIBLE);
            mSrlWeb.setEnabled(false);
            if (customView != null) {
                callback.onCustomViewHidden();
            } else {
                mFlVideo.addView(view);
                customView = view;
                customViewCallback = callback;
                mFlVideo.setVisibility(View.VISIBLE);
                CommonUtils.setFullScreen(WebActivity.this, true);
            }
        }

        @Override
        public void onHideCustomView() {
            // Does nothing when no view is held, so calling it again has no effect. customView is
            // cleared before the callback runs, so isCustomViewShown is already false by then.
            if (customView != null) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                customView.setVisibility(View.GONE);
                mFlVideo.removeView(customView);
                customView = null;
                mFlVideo.setVisibility(View.GONE);
                customViewCallback.onCustomViewHidden();
                mWebView.setVisibility(View.VISIBLE);
                CommonUtils.setFullScreen(WebActivity.this, false);
            }
        }

        /**
         * Progress i runs from 0 to 100. At 100 the bar hides, swiping is disabled and any refresh
         * spinner stops. Below 100 the bar is shown if it was hidden and set to i, so 40 shows 40.
         */
        @Override
        public void onProgressChanged(WebView webview, int i) {
            if (i == 100) {
                mSrlWeb.setEnabled(false);
                mPbWeb.setVisibility(View.GONE);
                if (mSrlWeb.isRefreshing()) {
                    mSrlWeb.setRefreshing(false);
                }
            } else {

                if (View.INVISIBLE == mPbWeb.getVisibility() || View.GONE == mPbWeb.getVisibility()) {
                    mPbWeb.setVisibility(View.VISIBLE);
                }
                mPbWeb.setProgress(i);
            }
            super.onProgressChanged(webview, i);
        }
    }

    /**
     * Reuses the dialog fragment attached under the tag ShareDialogFragment, or creates and adds
     * one. It then passes the fragment the share content and the result listener.
     */
    private void showShareDialog(ShareModel shareModel, PlatformActionListener listener) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ShareDialogFragment existingFragment = (ShareDialogFragment) fragmentManager.findFragmentByTag("ShareDialogFragment");
        ShareDialogFragment shareDialogFragment = existingFragment;
        // 如果没有就新建一个
        if (shareDialogFragment == null) {
            shareDialogFragment = new ShareDialogFragment();
        }
        // 开启fragment事务
        FragmentTransaction trans = fragmentManager.beginTransaction();
        // 如果没有就加入
        if (existingFragment == null) {
            trans.add(shareDialogFragment, "ShareDialogFragment");
            trans.commit();
        }
        shareDialogFragment.setShareContent(shareModel, listener);
        trans.show(shareDialogFragment);
    }

    public boolean isCustomViewShown() {
        return customView != null;
    }

    /**
     * Leaves full screen through the chrome client and then forces portrait; both back paths call
     * it before they navigate.
     */
    public void initWindow() {
        chromeClient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onResume() {
        if (android.os.Build.VERSION.SDK_INT > 11) {
            mWebView.onResume();
        }
        // Restores the scroll position saved by showImages or jump, then resets Y so later resumes
        // do not scroll again.
        if (scrollOffsetY > 0) {
            mWebView.scrollTo(scrollOffsetX, scrollOffsetY);
            scrollOffsetY = 0;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (android.os.Build.VERSION.SDK_INT > 11) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed first. The receiver is then unregistered and its field set to
        // null, so a later pass skips it.
        mWebView.destroy();
        super.onDestroy();
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
    }

    /**
     * Created for each share call; it keeps the parsed share content so completion can decide
     * which service to call.
     */
    private class SharePlatformListener implements PlatformActionListener {
        final ShareModel shareModel;
        final JsBridge bridge;

        SharePlatformListener(JsBridge bridge, ShareModel shareModel) {
            this.bridge = bridge;
            this.shareModel = shareModel;
        }

        @Override
        public void onCancel(Platform platform, int i) {

        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> map) {
            // After a successful share, content with a non-empty activityId and type ACTIVITY, or
            // no type, fetches that activity's detail. Type EXAM calls the share-prize service,
            // whose result reloads the page. For example, EXAM with an activityId set skips the
            // first branch and takes the second. Any other type does nothing, and so does no type
            // without an activityId.
            if (!TextUtils.isEmpty(shareModel.activityId) && (shareModel.shareType == ShareType.ACTIVITY || shareModel.shareType == null)) {
                ActiveService.getInstance().fetchActiveDetail(new ShareActivitySubscriber(this), shareModel.activityId);
            } else if (shareModel.shareType == ShareType.EXAM) {
                PrizeService.getInstance().sharePrize(new ShareRefreshSubscriber(this));
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }

    }

    private class ShareRefreshSubscriber extends DefaultSubscriber<Object> {

        final SharePlatformListener parent;

        ShareRefreshSubscriber(SharePlatformListener parent) {
            super();
            this.parent = parent;
        }

        @Override
        public void onNext(Object o) {
            // Reloads the current page with host-based headers after the prize share; the reload
            // is skipped when the view field is null.
            if (mWebView != null)
                mWebView.loadUrl(mWebView.getUrl(), headersFor(mWebView.getUrl()));
        }
    }

    private static class ShareActivitySubscriber extends DefaultSubscriber<Object> {

        final SharePlatformListener parent;

        ShareActivitySubscriber(SharePlatformListener parent) {
            super();
            this.parent = parent;
        }

        @Override
        public void onNext(Object o) {

        }
    }

    /**
     * Lets back() run handleBack on the UI thread.
     */
    private static class WebBackRunnable implements Runnable {
        private final JsBridge bridge;

        private WebBackRunnable(JsBridge bridge) {
            this.bridge = bridge;
        }

        public static Runnable create(JsBridge bridge) {
            return new WebBackRunnable(bridge);
        }

        @Override
        public void run() {
            bridge.handleBack();
        }
    }

    /**
     * Object exposed to page scripts as zyx; its share, showImages and jump methods take JSON text
     * from the page. The web view calls these methods off the UI thread, which is why share and
     * back post their work with runOnUiThread.
     */
    public class JsBridge {

        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void showImages(String data) {
            // The scroll position is saved so onResume can return to it after the picture pager
            // closes.
            scrollOffsetY = mWebView.getScrollY();
            scrollOffsetX = mWebView.getScrollX();
            WebImage webImage = new Gson().fromJson(data, WebImage.class);
            startActivity(PicturePagerActivity.newIntent(context, webImage.images, webImage.position));
        }

        @JavascriptInterface
        public void share(String data) {
            // When parsing gives null, no dialog is shown.
            final ShareModel shareModel = new Gson().fromJson(data, ShareModel.class);
            if (shareModel != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShareDialog(shareModel, new SharePlatformListener(JsBridge.this, shareModel));
                    }
                });
            }
        }

        @JavascriptInterface
        public void jump(String data) {
            // Saves the scroll position for onResume, then opens the native screen named by type,
            // passing businessId where that screen takes one. A null type opens nothing and skips
            // the toast. A type that matches no case still shows a non-empty msg.
            scrollOffsetY = mWebView.getScrollY();
            scrollOffsetX = mWebView.getScrollX();
            WebJump webJump = new Gson().fromJson(data, WebJump.class);
            if (webJump != null && webJump.type != null) {
                switch (webJump.type) {
                    case LOGIN:
                        navigateTo(LoginActivity.class);
                        break;
                    case ACTIVITY:
                        startActivity(ActivityDetailActivity.createIntent(context, webJump.businessId));
                        break;
                    case ARTICLE:
                        startActivity(ArticleActivity.createIntent(context, webJump.businessId));
                        break;
                    case VIDEO:
                        startActivity(VideoActivity.createIntent(context, webJump.businessId));
                        break;
                    case EXAM:
                        navigateTo(CrazyAnswerActivity.class);
                        break;
                    default:
                        break;
                }

                if (!TextUtils.isEmpty(webJump.msg)) showToast(webJump.msg);
            }
        }

        @JavascriptInterface
        public void back() {
            runOnUiThread(WebBackRunnable.create(this));
        }

        /**
         * Uses the same rule as the back key: leave full screen first, then finish when the
         * address contains home=true or there is no history, otherwise go back one page.
         */
        final void handleBack() {
            if (isCustomViewShown()) {
                initWindow();
            }
            if (mWebView.getUrl().contains("home=true") || !mWebView.canGoBack()) {
                mWebView.loadUrl(null);
                finish();
            } else {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        }

    }

    /**
     * Registered in initViews for the login success action, which onReceive checks again before
     * acting.
     */
    class LoginSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The new token is written into the shared map first, so the reload that follows and
            // later same-host loads send it.
            if (intent != null && "com.cyvaria.ziyue.login.success".equals(intent.getAction())) {
                //登陆成功，重新刷新页面
                if (urlHeaders != null)
                    urlHeaders.put("token", AppUtils.getToken());
                mWebView.loadUrl(mWebView.getUrl(), headersFor(mWebView.getUrl()));
            }
        }
    }
}
