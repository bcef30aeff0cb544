/*
 * Shows an HTML notice passed in the fragment arguments. initBeforeView reads the string, and
 * loadData renders it in a web view. When the string is null or empty, loadData shows the empty
 * layout instead. The fragment has no presenter.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;

public class ActivityNoticeFragment extends BaseFragment {

    private String noticeHtml;

    @Bind(R.id.wv_notice)
    WebView mWvNotice;

    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getArguments() != null) {
            // The key is "noticeLabel". If there are no arguments, the HTML stays null and
            // loadData takes the empty branch.
            noticeHtml = getArguments().getString("noticeLabel");
        }
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_notice;
    }

    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(noticeHtml)) {
            mLlEmpty.setVisibility(View.GONE);
            mWvNotice.setVisibility(View.VISIBLE);
            // With null base and history URLs the markup is loaded straight from the string.
            // JavaScript and the web view client are set only after this load call.
            mWvNotice.loadDataWithBaseURL(null, noticeHtml, "text/html", "utf-8", null);
            mWvNotice.getSettings().setJavaScriptEnabled(true);
            mWvNotice.setWebViewClient(new ActivityNoticeWebViewClient(this));
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            mWvNotice.setVisibility(View.GONE);
        }
    }

}
