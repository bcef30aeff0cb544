/*
 * Listens for pull-to-refresh on the article scroll view and acts only on pull-up. If the fragment
 * has more comments, it loads the next page through the fragment. If not, it shows a short "no
 * more data" toast and ends the refresh.
 */
package com.cyvaria.ziyue.article.fragment;

import android.widget.ScrollView;
import android.widget.Toast;

import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;

class ArticleRefreshListener implements PullToRefreshBase
        .OnRefreshListener<ScrollView> {
    final ArticleFragment fragment;

    ArticleRefreshListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (!fragment.hasMoreComments) {
            Toast.makeText(AppUtils.getAppContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
            // No load starts in this branch, so the refresh indicator has to be ended here.
            fragment.mSvArticle.onRefreshComplete();
        }else {
            fragment.loadComments();
        }
    }
}
