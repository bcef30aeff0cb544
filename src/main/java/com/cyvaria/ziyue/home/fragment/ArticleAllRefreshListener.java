/*
 * Pages the article list through the fragment's shared currentPage and totalPages fields.
 * Pull-down resets to page 1 and reloads everything. Pull-up loads the next page; past the last
 * page it instead posts a runnable that ends the refresh and shows a toast.
 */
package com.cyvaria.ziyue.home.fragment;

import android.widget.ListView;
import android.widget.Toast;

import com.cyvaria.ziyue.home.feed.ArticlePagePresenter;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;

class ArticleAllRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final ArticleAllFragment fragment;

    ArticleAllRefreshListener(ArticleAllFragment fragment) {
        this.fragment = fragment;
    }

    // pull down: reload from the first page
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.currentPage = 1;
        ((ArticlePagePresenter) fragment.presenter).loadArticles();
    }

    // pull up: load the next page if there is one
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With totalPages 3, a currentPage of 3 lands in this branch, while a currentPage of 2
        // becomes 3 and page 3 is requested.
        if (fragment.totalPages <= fragment.currentPage) {
            AppUtils.postRunnableDelayed(ArticleAllNoMoreNotifier.create(this), 0);
        } else {
            fragment.currentPage++;
            ((ArticlePagePresenter) fragment.presenter).loadArticlePage(fragment.currentPage);
        }
    }

    final void showNoMoreData() {
        fragment.mLvAll.onRefreshComplete();
        Toast.makeText(AppUtils.getAppContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
    }
}
