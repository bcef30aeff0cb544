/*
 * Hosts a match web page in a WebView, passing the user's token as a request header, and connects
 * the page to native screens through a JavaScript bridge registered as "zyx". Link clicks stay
 * inside the WebView only while they match the start page's host and port; any other link is
 * handed to an external app. Each time a page reaches full progress, the refresh spinner stops,
 * the per-page share state is cleared and page metadata is requested for the loaded address. A
 * video's custom view is shown in a separate full-screen container, and both the back key and the
 * back action leave full screen before navigating.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ActivityNotFoundException;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.http.FileApi;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.ImageModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.CommonUtils;
import com.cyvaria.ziyue.utils.MetaTags;
import com.cyvaria.ziyue.utils.RetrofitClient;
import com.cyvaria.ziyue.utils.ShareUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MatchDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, View.OnKeyListener {

    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;//这里数数作为分享
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.video_fullView)
    FrameLayout mVideoFullScreenView;//全屏view

    //全屏播放是否打开
    private View fullScreenView;
    //记录全屏播放的callback，网页端来控制全屏播放是否退出
    private WebChromeClient.CustomViewCallback fullScreenCallback;
    private FullScreenChromeClient chromeClient;

    public String webUrl;
    private String matchUrl;

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // Reads the "web_url" extra before the base class decides whether the intent is usable, so
        // the field is set before the views are built.
        webUrl = getIntent().getStringExtra("web_url");
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_detail;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        mRefreshLayout.setOnRefreshListener(this);
        mIvAdd.setImageResource(R.mipmap.icon_competition_share);
        mIvAdd.setOnClickListener(this);

        initWebView();
    }


    private void initWebView() {
        mWebView.setOnKeyListener(this);

        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("token", AppUtils.getToken());
        // The start address comes from a system property, with a fixed default, and is kept as the
        // reference for same-site checks and metadata requests. The token header goes only on this
        // load and on pull-to-refresh reloads, not on links followed through the client below.
        matchUrl = System.getProperty("ziyue.match.url", "http://203.0.113.115:8081/activity/winter_camp");
        mWebView.loadUrl(matchUrl, extraHeaders);

        //---------- 设置webView
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUserAgentString(AppUtils.getUserAgent());

        jsBridge = new JsBridge(this);
        mWebView.addJavascriptInterface(jsBridge, "zyx");
        mWebView.setWebViewClient(new WebClient());
        chromeClient = new FullScreenChromeClient();
        mWebView.setWebChromeClient(chromeClient);
    }


    /*************************WebView监听**********************/
    private class WebClient extends WebViewClient {
        /**
         * Same-site means an equal host and an equal port. Uri.getPort() returns -1 when no port
         * is written, so a page on the same host without an explicit port counts as foreign
         * whenever the start address names one. Foreign links go to ACTION_VIEW; if no app can
         * take them, they are dropped. Both branches return true, so the WebView never navigates
         * by itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //重写此方法，本站页面不会调用系统的浏览器
            Uri target = Uri.parse(url);
            Uri start = Uri.parse(matchUrl);
            if (!TextUtils.equals(target.getHost(), start.getHost()) || target.getPort() != start.getPort()) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, target));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }


    private class FullScreenChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Full progress is the only point where the spinner started by onRefresh is switched
            // off. The share state is reset before the metadata request so that values from the
            // previous page do not stay visible.
            if (newProgress == 100) {
                if (mRefreshLayout.isRefreshing())
                    mRefreshLayout.setRefreshing(false);
                resetPageState();
                requestActivityInfo(view.getUrl());
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Landscape orientation, a hidden WebView and disabled pull-to-refresh are applied
            // before the duplicate check. A second request while a view is already showing is
            // refused at once through its own callback.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mWebView.setVisibility(View.INVISIBLE);

            mRefreshLayout.setEnabled(false);
            if (fullScreenView != null) {
                callback.onCustomViewHidden();
                return;
            }

            mVideoFullScreenView.addView(view);
            fullScreenView = view;
            fullScreenCallback = callback;

            mVideoFullScreenView.setVisibility(View.VISIBLE);
            CommonUtils.setFullScreen(MatchDetailActivity.this,true);
        }

        @Override
        public void onHideCustomView() {
            // Does nothing when no custom view is showing, so exitFullScreen can be called without
            // first checking isFullScreen. The stored callback is told the view is hidden only
            // after the container has been emptied and hidden.
            if (fullScreenView != null) {
                mRefreshLayout.setEnabled(true);

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                fullScreenView.setVisibility(View.GONE);
                mVideoFullScreenView.removeView(fullScreenView);
                fullScreenView = null;

                mVideoFullScreenView.setVisibility(View.GONE);
                fullScreenCallback.onCustomViewHidden();
                mWebView.setVisibility(View.VISIBLE);

                CommonUtils.setFullScreen(MatchDetailActivity.this,false);
            }
        }
    }

    /**************************对外交互类**********************/
    JsBridge jsBridge;   //暴露在web端的

    public class JsBridge {

        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        private String businessId;
        private String target;
        private String type;

        public void setBusinessIdAndTarget(String businessId, String target) {
            this.businessId = businessId;
            this.target = target;
        }

        public void setBusinessIdAndType(String businessId, String type) {
            this.businessId = businessId;
            this.type = type;
        }

        /**
         * 给我投票
         */
        @JavascriptInterface
        public int vote() {
            // Voting needs both businessId and target to be non-empty; otherwise it returns 0
            // without a request or a toast. The request runs synchronously on the calling thread.
            // For example, a body with "value": 1 shows the success toast and returns 1. A value
            // of 0, or no value at all (optInt gives 0), shows the already-voted toast and returns
            // 0. A failed request or bad JSON returns 0 with no toast.
            if (!TextUtils.isEmpty(businessId) && !TextUtils.isEmpty(target)) {
                Call<String> call = RetrofitClient.getRetrofit().create(FileApi.class).voteTarget(businessId, target);
                try {
                    Response<String> response = call.execute();
                    int val = new JSONObject(response.body()).optInt("value");
                    Toast.makeText(context, val != 0 ? "投票成功" : "您已投过票，请勿重复投票！", Toast.LENGTH_SHORT).show();
                    return val;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return 0;
        }

        @JavascriptInterface
        public void showImageList(String json) {
            // Both image methods put the parsed list under the same "modelList" key, so the target
            // screens read one extra name. The cast to Serializable assumes that the list
            // CommonUtils returns can be serialized.
            Intent intent = new Intent(MatchDetailActivity.this, ImageListActivity.class);
            List<ImageModel> modelList = CommonUtils.parseImageList(json);
            intent.putExtra("modelList", (Serializable) modelList);
            startActivity(intent);
        }

        @JavascriptInterface
        public void showImageOne(String json) {
            Intent intent = new Intent(MatchDetailActivity.this, ImageItemActivity.class);
            List<ImageModel> modelList = CommonUtils.parseImage(json);
            intent.putExtra("modelList", (Serializable) modelList);
            startActivity(intent);
        }

        @JavascriptInterface
        public void showCommentPage(String json) {
        }

        @JavascriptInterface
        public void enroll(String json) {
        }

        @JavascriptInterface
        public void enrollVol(String json) {
        }

        @JavascriptInterface
        public void share(String json) {
            // Gson returns null for null or empty input, and the share is skipped in that case.
            // Missing share fields reach ShareUtils as null.
            ActiveModel model = new Gson().fromJson(json, ActiveModel.class);
            if (model != null) {
                ShareUtils.share(context, model.shareTitle, model.shareDescription, model.sharePicture,
                        model.shareUrl, null,new ShareActionListener(this,model));
            }
        }

        /**
         * 跳转到活动详情页面
         */
        @JavascriptInterface
        public void jump(String json) {
            ActiveModel model = new Gson().fromJson(json, ActiveModel.class);
            // Opens the detail screen only when the JSON carries a non-empty activityId; anything
            // else is ignored.
            if (model != null && !TextUtils.isEmpty(model.activityId)) {
                startActivity(ActivityDetailActivity.createIntent(context, model.activityId));
            }
        }
    }


    /*************************请求activityInfo**********************/
    String pendingTitle, pendingContent;

    void requestActivityInfo(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Passes the start address along with the current one, together with a callback bound
            // to this activity. Null or empty addresses, such as when nothing has loaded yet, are
            // skipped.
            MetaTags.fetchMetaTags(url, matchUrl, new MatchDetailCallback(this));
        }
    }

    private void handleUrl(String url) {
    }

    void handleUrlPair(String subjectId, String activityId) {
    }

    private void resetPageState() {
        pendingTitle = "";
        pendingContent = "";
        // The share icon stays hidden until code elsewhere makes it visible again for the new
        // page.
        mIvAdd.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("token", AppUtils.getToken());
        // Reloads whatever page is showing with a fresh token header. The spinner started by the
        // swipe is stopped in onProgressChanged when the reload reaches full progress.
        mWebView.loadUrl(mWebView.getUrl(), extraHeaders);
    }

    public boolean isFullScreen() {
        return null != fullScreenView;
    }

    public void exitFullScreen() {
        chromeClient.onHideCustomView();
        // Sets portrait again after onHideCustomView, which sets portrait only when a custom view
        // was showing.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /*************************生命周期方法**********************/
    @Override
    public void onResume() {
        // WebView.onResume and onPause are called only on API levels above 11.
        if (Build.VERSION.SDK_INT > 11) {
            mWebView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (Build.VERSION.SDK_INT > 11) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView first releases the page before the base class finishes tearing
        // down the activity.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void back(View v) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // Loading null before finish() ends the current page while the activity is closing.
            mWebView.loadUrl(null);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_add:
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down event of the back key is consumed, and the matching key-up falls
        // through with false. Leaving full screen does not end the handling: the same press also
        // goes back one page or closes the screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFullScreen()) {
                exitFullScreen();
            }
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                mWebView.loadUrl(null);
                finish();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any screen that returns RESULT_OK causes metadata for the current page to be fetched
        // again, whatever the request code.
        if (resultCode == RESULT_OK) {
            requestActivityInfo(mWebView.getUrl());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
