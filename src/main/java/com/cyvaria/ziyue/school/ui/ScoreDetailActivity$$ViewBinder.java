package com.cyvaria.ziyue.school.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * Binds the views of activity_score_detail.
 */
public class ScoreDetailActivity$$ViewBinder<T extends ScoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_score_name, "field 'mTvScoreName'");
    target.mTvScoreName = finder.castView(view, R.id.tv_score_name, "field 'mTvScoreName'");
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'");
    target.mTvReceiver = finder.castView(view, R.id.tv_receiver, "field 'mTvReceiver'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'mTvSubject'");
    target.mTvSubject = finder.castView(view, R.id.tv_subject, "field 'mTvSubject'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.lv_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rb_score_detail_signed, "field 'mSignButton'");
    target.mSignButton = finder.castView(view, R.id.rb_score_detail_signed, "field 'mSignButton'");
    view = finder.findRequiredView(source, R.id.rb_score_detail_unSign, "field 'mUnSignButton'");
    target.mUnSignButton = finder.castView(view, R.id.rb_score_detail_unSign, "field 'mUnSignButton'");
  }

  @Override public void unbind(T target) {
    target.mTvScoreName = null;
    target.mTvReceiver = null;
    target.mTvContent = null;
    target.mTvTitle = null;
    target.mTvSubject = null;
    target.mTvScore = null;
    target.mListView = null;
    target.mSignButton = null;
    target.mUnSignButton = null;
  }
}
