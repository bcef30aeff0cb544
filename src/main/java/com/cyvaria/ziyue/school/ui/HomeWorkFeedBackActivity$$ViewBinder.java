/*
 * Connects the three views of a HomeWorkFeedBackActivity to its fields through ButterKnife. bind
 * finds and casts each view by id, and unbind sets the same three fields back to null.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class HomeWorkFeedBackActivity$$ViewBinder<T extends HomeWorkFeedBackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing, so tv_title, et_feedback and tv_submit must all
   * exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'mEt_feedback'");
    target.mEt_feedback = finder.castView(view, R.id.et_feedback, "field 'mEt_feedback'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mEt_feedback = null;
    target.mTvSubmit = null;
  }
}
