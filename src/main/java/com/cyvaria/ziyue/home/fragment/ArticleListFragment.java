/*
 * Shows a paged list of articles on top of LoadListPagerFragment, which supplies the refreshable
 * list mPrlv, dataList and the data-loaded hook. It builds an ArticleListPresenter and an
 * ArticleTagAdapter tagged ALL. After each load it registers a click listener that opens
 * ArticleActivity for the tapped article.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.article.ui.ArticleActivity;
import com.cyvaria.ziyue.home.adapter.ArticleTagAdapter;
import com.cyvaria.ziyue.home.feed.ArticleListPresenter;
import com.cyvaria.ziyue.home.feed.ArticleListView;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.ArticleType;

import java.util.List;

public class ArticleListFragment extends LoadListPagerFragment<ArticleListPresenter, Article> implements ArticleListView {

    private ArticleType articleType = ArticleType.ALL;

    @Override
    protected ArticleListPresenter createPresenter() {
        return new ArticleListPresenter();
    }

    @Override
    protected ListAdapter createAdapter(List<Article> dataList) {
        ((ListView) mPrlv.getRefreshableView()).setDividerHeight(0);
        return new ArticleTagAdapter(dataList, articleType);
    }

    @Override
    protected void onDataLoaded(Article result) {
        showArticle((Article) result);
    }

    protected void showArticle(Article article) {
        super.onDataLoaded(article);
        mPrlv.setOnItemClickListener(ArticleListItemClickListener.create(this));
    }

    final void onArticleItemClicked(AdapterView parent, View view, int position, long id) {
        // Click positions include the list's header views, so the header count is subtracted to
        // index dataList; with one header, position 1 maps to dataList.get(0).
        startActivity(ArticleActivity.createIntent(activity, dataList.get(position - ((ListView)mPrlv.getRefreshableView()).getHeaderViewsCount()).articleId));
    }
}
