/*
 * Shows a paged, pull-to-refresh list of articles filtered by a content type and sort order taken
 * from the fragment arguments. initBeforeView reads those arguments, and buildPresenter hands them
 * to the search presenter. Each loaded page passes through onArticleLoaded, which wires the list's
 * click and touch handlers. A click opens the article screen for the tapped row, and both clicks
 * and touches notify the optional callback. filter sets the title style and starts a new search.
 */
package com.cyvaria.ziyue.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.article.ui.ArticleActivity;
import com.cyvaria.ziyue.home.adapter.ArticleTagAdapter;
import com.cyvaria.ziyue.home.feed.ArticleSearchContract;
import com.cyvaria.ziyue.home.feed.ArticleSearchPagePresenter;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.ArticleType;

import java.util.List;

public class VideoListFragment extends LoadListPagerFragment<ArticleSearchPagePresenter, Article> implements ArticleSearchContract.ArticleSearchView {
    /**
     * ArticleType.ALL makes rows prefix the title with the colored article type, and null shows
     * the plain title; it is read only when createAdapter builds an adapter.
     */
    private ArticleType articleType = ArticleType.ALL;

    /**
     * Filled from the "type" and "sort" arguments; they stay null when there are no arguments or a
     * key is absent.
     */
    private String contentType;
    private String sortOrder;

    /**
     * Optional; when null, clicks and touches notify no one.
     */
    private ArticleItemCallback mCallback;

    /**
     * Delegates to onArticleLoaded, which calls super.onDataLoaded directly. Calling onDataLoaded
     * there would recurse.
     */
    @Override
    protected void onDataLoaded(Article object) {
        onArticleLoaded((Article) object);
    }

    @Override
    protected ArticleSearchPagePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (rootView == null) {
            view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // A View can have only one parent, so the cached root is detached from its old
            // container first; adding a view that still has a parent throws IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // Views are rebound only when state is 4. In other states the cached root is
            // returned as it is.
            if (state == STATE_CONTENT) {
                ButterKnife.bind(this, rootView);
            }
            view = rootView;
        }

        return view;
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // getArguments is null when the fragment was created without a Bundle, and both fields
        // then stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            contentType = arguments.getString("type");
            sortOrder = arguments.getString("sort");
        }
    }

    @Override
    protected ListAdapter createAdapter(List dataList) {
        // The adapter takes the current articleType, so a later change reaches only adapters built
        // afterwards.
        return new ArticleTagAdapter(dataList, articleType);
    }

    /**
     * The presenter takes contentType and sortOrder at construction, so initBeforeView must run
     * first or both are null.
     */
    protected ArticleSearchPagePresenter buildPresenter() {
        return new ArticleSearchPagePresenter(contentType, sortOrder);
    }

    protected void onArticleLoaded(Article articles) {
        super.onDataLoaded(articles);

        // Runs for each loaded page, and each setter replaces the previous listener instead of
        // adding another.
        mPrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                VideoListFragment.this.onItemClick(parent, view, position, id);
            }
        });
        ((ListView) mPrlv.getRefreshableView()).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return VideoListFragment.this.onTouch(v, event);
            }
        });
    }

    final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (mCallback != null) {
            mCallback.onItemClicked();
        }
        // Positions from the list include header views, so the header count is subtracted to index
        // dataList; with one header, position 3 maps to dataList index 2.
        startActivity(ArticleActivity.createIntent(activity, dataList.get(position - ((ListView) mPrlv.getRefreshableView()).getHeaderViewsCount()).articleId));
    }

    /**
     * Runs for every MotionEvent of a gesture, so the callback may fire several times per touch;
     * returning false lets the list still scroll and handle clicks.
     */
    final boolean onTouch(View v, MotionEvent event) {
        if (mCallback != null) {
            mCallback.onItemClicked();
        }
        return false;
    }

    public void filter(String key,  String keyword,boolean isSubscribe) {
        // A subscribed search shows type-prefixed titles; otherwise articleType is null and rows
        // show the plain title.
        articleType = isSubscribe ? ArticleType.ALL : null;
        ((ArticleSearchPagePresenter) presenter).search(key, keyword);
    }

    public void setCallback(ArticleItemCallback callback) {
        mCallback = callback;
    }

    /**
     * Fired on item clicks and on any touch of the list.
     */
    public interface ArticleItemCallback {
        void onItemClicked();
    }
}
