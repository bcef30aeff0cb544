/*
 * Shows a page as HTML: the loaded String result goes straight into the WebView, with
 * TagListPresenter as the presenter that createPresenter returns.
 */
package com.cyvaria.ziyue.home.fragment;

import android.webkit.WebView;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.home.feed.TagContract;
import com.cyvaria.ziyue.home.feed.TagListPresenter;

/**
 * 用户协议
 */
public class UserProtocolFragment extends LoadPagerFragment<TagListPresenter, String> implements TagContract.TagView {
    @Bind(R.id.wv)
    WebView mWv;


    @Override
    protected void onDataLoaded(String result) {
        loadContent(result);
    }

    @Override
    protected TagListPresenter createPresenter() {
        return newProtocolPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_user_protocol;
    }


    protected void loadContent(String content) {
        // Null base and history URLs; the string is read as UTF-8 text/html.
        mWv.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * Overridable factory behind createPresenter, so a subclass can supply another presenter.
     */
    protected TagListPresenter newProtocolPresenter() {
        return new TagListPresenter();
    }

}
