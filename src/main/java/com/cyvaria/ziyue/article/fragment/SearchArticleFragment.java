/*
 * Shows article search results in a paged list. The keyWord argument read in initBeforeView goes
 * to the ArticleListPresenter, ArticleTagAdapter draws the rows, and tapping a row opens
 * ArticleActivity for that article. createVideoPresenter reads keyWord, so the keyword stays null
 * unless initBeforeView has already read the arguments. search reloads the presenter with a new
 * keyword.
 */
package com.cyvaria.ziyue.article.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.article.ui.ArticleActivity;
import com.cyvaria.ziyue.home.adapter.ArticleTagAdapter;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.article.presenter.ArticleContract;
import com.cyvaria.ziyue.video.presenter.ArticleListPresenter;

import java.util.List;

/**
 * 文章搜索结果页
 */

public class SearchArticleFragment extends LoadListPagerFragment<ArticleListPresenter, Article> implements ArticleContract.ArticleListView {

    /**
     * Stays null when there are no arguments or the "keyWord" key is missing.
     */
    private String keyWord;

    @Override
    protected void onDataLoaded(Article item) {
        onArticleLoaded((Article) item);
    }

    @Override
    protected ArticleListPresenter createPresenter() {
        return createVideoPresenter();
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyWord = arguments.getString("keyWord");
        }
    }

    @Override
    protected ListAdapter createAdapter(List<Article> list) {
        return new ArticleTagAdapter(list,null);
    }

    protected ArticleListPresenter createVideoPresenter() {
        return new ArticleListPresenter(keyWord);
    }

    @Override
    protected int getEmptyImageRes() {
        return R.mipmap.search_empty;
    }

    /**
     * Runs the base data handling, then attaches the item click listener again each time data
     * arrives.
     */
    protected void onArticleLoaded(Article item) {
        super.onDataLoaded(item);
        mPrlv.setOnItemClickListener(SearchArticleItemClickListener.create(this));
    }

    final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The list position includes header views, so the header count is subtracted before
        // indexing dataList; with one header, position 3 maps to index 2.
        startActivity(ArticleActivity.createIntent(activity,dataList.get(position- ((ListView) mPrlv.getRefreshableView()).getHeaderViewsCount()).articleId));
    }

    /**
     * Reloads the results through the presenter with the new keyword; the keyWord field itself is
     * left unchanged.
     */
    public void search(String keyWord) {
        ((ArticleListPresenter) presenter).reload(keyWord);
    }
}
