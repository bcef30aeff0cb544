/*
 * Shows a pull-to-refresh list of articles under a banner carousel, built from the ArticleAll
 * result that the LoadPagerFragment base loads. bindArticles sets the list up from the first
 * result. After that, showArticles replaces the items and banners on refresh, and showMoreArticles
 * appends a further page. Each result callback ends the refresh indicator. The articles list is
 * the instance handed to the adapter, and the callbacks clear or extend it rather than reassigning
 * it whenever it already exists.
 */
package com.cyvaria.ziyue.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.article.ui.ArticleActivity;
import com.cyvaria.ziyue.home.adapter.ArticleTagAdapter;
import com.cyvaria.ziyue.home.feed.ArticleContract;
import com.cyvaria.ziyue.home.feed.ArticlePagePresenter;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.ArticleAll;
import com.cyvaria.ziyue.model.ArticleType;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.CycleView;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ArticleAllFragment extends LoadPagerFragment<ArticlePagePresenter, ArticleAll> implements ArticleContract.ArticleView {

    @Bind(R.id.lv_all)
    PullToRefreshListView mLvAll;
    private ArticleTagAdapter adapter;
    private List<Article> articles;
    private View bannerHeader;
    private CycleView cycleView;

    @Override
    protected ArticlePagePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        if (rootView == null) {
            v = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }

            if (state == STATE_CONTENT) {
                ButterKnife.bind(this, rootView);
            }
            v = rootView;
        }

        return v;
    }

    protected ArticlePagePresenter newPresenter() {
        return new ArticlePagePresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_article_all;
    }

    @Override
    protected void onDataLoaded(ArticleAll data) {
        bindArticles((ArticleAll) data);
    }

    /**
     * Reads from this.data, not from the parameter, so the base class must have stored the result
     * before calling onDataLoaded.
     */
    protected void bindArticles(ArticleAll data) {
        // The page's own list object becomes articles and is passed to the adapter below, so later
        // callbacks work on this same instance.
        HttpListResult<Article> articlePage = ((ArticleAll) this.data).articles;
        totalPages = articlePage.totalPages;
        articles = articlePage.list;

        mLvAll.setMode(PullToRefreshBase.Mode.BOTH);
        // The banner header is inflated with the application context and no parent. It is added
        // before setAdapter because ListView on older Android versions rejects addHeaderView once
        // an adapter is set.
        bannerHeader = View.inflate(AppUtils.getAppContext(), R.layout.article_all_banner, null);
        //初始化轮播图
        cycleView = (CycleView) bannerHeader.findViewById(R.id.vp_all);
        cycleView.setBanners(((ArticleAll) this.data).banners, activity);
        ListView lvArticles = mLvAll.getRefreshableView();
        lvArticles.addHeaderView(bannerHeader);


        adapter = new ArticleTagAdapter(articles, ArticleType.ALL);

        mLvAll.setAdapter(adapter);

        mLvAll.setOnItemClickListener(ArticleAllItemClickListener.create(this));

        mLvAll.setOnRefreshListener(new ArticleAllRefreshListener(this));
    }

    /**
     * The page count from the latest first-page or refresh result; showMoreArticles leaves it
     * unchanged.
     */
    int totalPages;

    /**
     * 用于内部的item单击的处理
     */
    final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include every header view, the banner among them, so they are shifted by
        // the header count. With one header, position 0 is the banner and is ignored, and position
        // 3 opens articles.get(2).
        if (position - mLvAll.getRefreshableView().getHeaderViewsCount() >= 0) {
            startActivity(ArticleActivity.createIntent(activity, articles.get(position - mLvAll.getRefreshableView().getHeaderViewsCount()).articleId));
        }
    }

    /**
     * The load-more page number starts at 1.
     */
    int currentPage = 1;

    /**
     * 下拉刷新操作的回调方法
     */
    @Override
    public void showArticles(ArticleAll data) {
        // Stores the new result so that this.data matches what is shown; the banners below are
        // read from it.
        this.data = data;
        HttpListResult<Article> articlePage = data.articles;
        totalPages = articlePage.totalPages;

        if (articles == null) {
            articles = new ArrayList<>();
        }
        // Clearing and refilling keeps articles the same object. A page whose list is null leaves
        // it empty.
        articles.clear();
        if (articlePage.list != null) {
            articles.addAll(articlePage.list);
        }
        // cycleView and adapter are assigned only in bindArticles, so this callback expects
        // bindArticles to have run first.
        cycleView.setBanners(((ArticleAll) this.data).banners, activity);
        adapter.notifyDataSetChanged();
        // Each result callback, success or error, calls onRefreshComplete() on the list view so the refresh
        // indicator can finish.
        mLvAll.onRefreshComplete();
    }

    @Override
    public void stopRefresh() {
        // Only ends the refresh indicator, leaving the items and banners as they are.
        mLvAll.onRefreshComplete();
    }

    /**
     * 加载更多数据操作的回调方法
     */
    @Override
    public void showMoreArticles(ArticleAll data) {
        // Appends the next page after the items already shown; totalPages, the banners and
        // this.data stay as they were.
        if (articles == null) {
            articles = new ArrayList<>();
        }
        if (data.articles.list != null) {
            articles.addAll(data.articles.list);
        }
        adapter.notifyDataSetChanged();
        mLvAll.onRefreshComplete();
    }

    @Override
    public void showLoadMoreError() {
        // The failed page is asked for again on the next pull-up.
        currentPage--;
        mLvAll.onRefreshComplete();
    }
}
