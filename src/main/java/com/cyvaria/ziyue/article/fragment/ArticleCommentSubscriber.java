/*
 * Takes a page of article comments from the API and writes it into state shared with
 * ArticleFragment: the comment list, the offset, the paging flags and the loading flags. When
 * isFavorite is already true (ArticleWebViewClient sets it once the page finishes), this
 * subscriber builds or refreshes the comment adapter itself. Otherwise ArticleWebViewClient binds
 * the comments later, using the flags set here.
 */
package com.cyvaria.ziyue.article.fragment;

import android.view.View;

import com.cyvaria.ziyue.article.adapter.ArticleCommentAdapter;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.ArticleComment;
import com.cyvaria.ziyue.model.HttpListResult;

class ArticleCommentSubscriber extends ApiSubscriber {
    final ArticleFragment fragment;

    ArticleCommentSubscriber(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object obj) {
        // The cast is unchecked, so onNext must receive an HttpListResult<ArticleComment>;
        // anything else throws ClassCastException.
        handleComments((HttpListResult<ArticleComment>) obj);
    }

    public void handleComments(HttpListResult<ArticleComment> comments) {
        fragment.isPendingShare = false;
        fragment.hasMoreComments = false;
        // An offset of 0 means the first page, so the comments shown before are dropped rather
        // than added to.
        if (fragment.commentOffset == 0) {
            fragment.comments.clear();
        }
        if (comments != null && comments.list != null) {
            fragment.comments.addAll(comments.list);
            // A full page is taken as a sign that more may follow. With pageSize 10, ten items
            // move the offset from 0 to 1, while seven items leave hasMoreComments false. A null
            // result or list also leaves it false.
            if (comments.list.size() == fragment.pageSize) {
                fragment.hasMoreComments = true;
                fragment.commentOffset++;
            }
        }
        // Marks comments as arrived, so onPageFinished can bind them if the page finishes after
        // this point.
        fragment.isLoading = true;
        if (fragment.isFavorite) {
            if (fragment.commentAdapter != null) {
                fragment.commentAdapter.notifyDataSetChanged();
            } else {
                fragment.commentAdapter = new ArticleCommentAdapter(fragment.comments);
                fragment.mLvComment.setAdapter(fragment.commentAdapter);
                // Sets state to 4 before updateViewStates reads it.
                fragment.state=4;
                fragment.updateViewStates();
            }
            fragment.mSvArticle.onRefreshComplete();
        }
        if (fragment.mLlEmpty != null) {
            if (fragment.comments.isEmpty()) {
                fragment.mLlEmpty.setVisibility(View.VISIBLE);
                fragment.mLvComment.setVisibility(View.GONE);
            } else {
                fragment.mLlEmpty.setVisibility(View.GONE);
                fragment.mLvComment.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        fragment.isPendingShare = true;
        // isPendingShare is set before the base error handling, so a later onPageFinished still
        // shows the list, empty or not.
        super.onError(throwable);
        if (fragment.mSvArticle != null) {
            fragment.mSvArticle.onRefreshComplete();
        }
    }
}
