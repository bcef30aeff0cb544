/*
 * A WebView client for the article body that stops links inside the page from navigating. Once the
 * page finishes, it sets isFavorite and binds the comment list if a comment response has already
 * come back. It mirrors the binding in ArticleCommentSubscriber, so whichever of the page load and
 * the comment response finishes second creates the adapter.
 */
package com.cyvaria.ziyue.article.fragment;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvaria.ziyue.article.adapter.ArticleCommentAdapter;

class ArticleWebViewClient extends WebViewClient {
    final ArticleFragment fragment;

    ArticleWebViewClient(ArticleFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells WebView the URL was handled, so clicked links never load.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.isFavorite = true;
        // isPendingShare is set by a failed comment request and isLoading by a successful one, so
        // either outcome lets the list be shown here.
        if (fragment.isPendingShare || (fragment.isLoading && fragment.mLvComment != null)) {
            if (fragment.commentAdapter == null) {
                fragment.commentAdapter = new ArticleCommentAdapter(fragment.comments);
                fragment.mLvComment.setAdapter(fragment.commentAdapter);
                fragment.state=4;
                fragment.updateViewStates();
            } else {
                fragment.commentAdapter.notifyDataSetChanged();
            }
            // An empty list shows the empty placeholder instead of the list.
            if (fragment.comments.isEmpty()) {
                fragment.mLlEmpty.setVisibility(View.VISIBLE);
                fragment.mLvComment.setVisibility(View.GONE);
            } else {
                fragment.mLlEmpty.setVisibility(View.GONE);
                fragment.mLvComment.setVisibility(View.VISIBLE);
            }
        }
    }
}
