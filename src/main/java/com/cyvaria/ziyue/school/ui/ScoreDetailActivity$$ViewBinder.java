package com.cyvaria.ziyue.school.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ScoreDetailActivity$$ViewBinder<T extends ScoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every listed view is required, so a layout missing any of these ids fails when binding. Each
   * view is found by id and cast to its field type. The description string names the field in the
   * error message.
   */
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

  /**
   * Drops every bound view reference so the activity no longer holds onto the views.
   */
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
