package com.cyvaria.ziyue.school.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ScoreActivity$$ViewBinder<T extends ScoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a layout without one of these ids fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_score, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_score, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_bottom_title, "field 'mTvBottomTitle'");
    target.mTvBottomTitle = finder.castView(view, R.id.tv_bottom_title, "field 'mTvBottomTitle'");
  }

  /**
   * Clears the bound view references so the activity stops holding them.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mTvTopTitle = null;
    target.mTvBottomTitle = null;
  }
}
