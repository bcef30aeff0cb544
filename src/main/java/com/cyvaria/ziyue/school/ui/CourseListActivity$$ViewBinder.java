package com.cyvaria.ziyue.school.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.LoadPagerActivity$$ViewBinder;

public class CourseListActivity$$ViewBinder<T extends CourseListActivity> extends LoadPagerActivity$$ViewBinder<T> {
  /**
   * Every view is required, so binding throws if the layout lacks any of these ids.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  /**
   * Clears the references so the activity does not hold views after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTvTitle = null;
  }
}
