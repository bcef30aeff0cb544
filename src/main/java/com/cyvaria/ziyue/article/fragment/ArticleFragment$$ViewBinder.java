/*
 * Connects the article screen's layout views to the package-visible fields of ArticleFragment, and
 * later clears them. bind looks up each id in the given source with findRequiredView, which throws
 * an exception naming the field when the view is absent. It then casts the view to the field's
 * declared type. unbind sets the same nineteen fields back to null, so the fragment keeps no view
 * references once it is unbound.
 */
package com.cyvaria.ziyue.article.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.NoScrollListView;
import com.cyvaria.ziyue.view.ObservablePullToRefreshScrollView;

/**
 * Generic over subclasses of ArticleFragment, so one binder fills the inherited fields of any
 * subtype; the fields are assigned directly from this class, so they cannot be private.
 */
public class ArticleFragment$$ViewBinder<T extends ArticleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each found view only until it is cast and stored.
    View view;
    // The third argument is only the description used in the error message if the id is missing
    // from the source.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    view = finder.findRequiredView(source, R.id.tv_author_name, "field 'mTvAuthorName'");
    target.mTvAuthorName = finder.castView(view, R.id.tv_author_name, "field 'mTvAuthorName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.wv_article, "field 'mWvArticle'");
    target.mWvArticle = finder.castView(view, R.id.wv_article, "field 'mWvArticle'");
    view = finder.findRequiredView(source, R.id.tv_favorite, "field 'mTvFavorite'");
    target.mTvFavorite = finder.castView(view, R.id.tv_favorite, "field 'mTvFavorite'");
    view = finder.findRequiredView(source, R.id.lv_similar, "field 'mLvSimilar'");
    target.mLvSimilar = finder.castView(view, R.id.lv_similar, "field 'mLvSimilar'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'mLvComment'");
    target.mLvComment = finder.castView(view, R.id.lv_comment, "field 'mLvComment'");
    // The scroll view is stored as the custom pull-to-refresh type, so the layout element with
    // this id has to be that class or the cast fails.
    view = finder.findRequiredView(source, R.id.sv_article, "field 'mSvArticle'");
    target.mSvArticle = finder.castView(view, R.id.sv_article, "field 'mSvArticle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.ib_comment_jump, "field 'mIbCommentJump'");
    target.mIbCommentJump = finder.castView(view, R.id.ib_comment_jump, "field 'mIbCommentJump'");
    view = finder.findRequiredView(source, R.id.ib_collection, "field 'mIbCollection'");
    target.mIbCollection = finder.castView(view, R.id.ib_collection, "field 'mIbCollection'");
    view = finder.findRequiredView(source, R.id.ib_good, "field 'mIbGood'");
    target.mIbGood = finder.castView(view, R.id.ib_good, "field 'mIbGood'");
    view = finder.findRequiredView(source, R.id.ib_send, "field 'mIbSend'");
    target.mIbSend = finder.castView(view, R.id.ib_send, "field 'mIbSend'");
    // Field names here need not echo the id: ll_article_top goes to mLlTop and ll_comment_empty
    // goes to mLlEmpty.
    view = finder.findRequiredView(source, R.id.ll_article_top, "field 'mLlTop'");
    target.mLlTop = finder.castView(view, R.id.ll_article_top, "field 'mLlTop'");
    view = finder.findRequiredView(source, R.id.ll_title_top, "field 'mLlTitleTop'");
    target.mLlTitleTop = finder.castView(view, R.id.ll_title_top, "field 'mLlTitleTop'");
    view = finder.findRequiredView(source, R.id.tv_tags, "field 'mTvTags'");
    target.mTvTags = finder.castView(view, R.id.tv_tags, "field 'mTvTags'");
    view = finder.findRequiredView(source, R.id.ll_comment_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_comment_empty, "field 'mLlEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Clears fields in the same order that bind assigns them; any field added to bind needs a
    // matching line here, or the fragment keeps that view referenced after unbinding.
    target.mTvTitle = null;
    target.mTvTag = null;
    target.mTvAuthorName = null;
    target.mTvTime = null;
    target.mWvArticle = null;
    target.mTvFavorite = null;
    target.mLvSimilar = null;
    target.mTvCommentCount = null;
    target.mLvComment = null;
    target.mSvArticle = null;
    target.mEtContent = null;
    target.mIbCommentJump = null;
    target.mIbCollection = null;
    target.mIbGood = null;
    target.mIbSend = null;
    target.mLlTop = null;
    target.mLlTitleTop = null;
    target.mTvTags = null;
    target.mLlEmpty = null;
  }
}
