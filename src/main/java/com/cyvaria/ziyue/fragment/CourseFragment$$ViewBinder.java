/*
 * Looks up the pull-to-refresh list with id prlv_list_pager and assigns it to CourseFragment's
 * mPrlv_course; unbind sets the field back to null. A layout lacking that id makes bind fail.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

public class CourseFragment$$ViewBinder<T extends com.cyvaria.ziyue.fragment.CourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prlv_list_pager, "field 'mPrlv_course'");
    target.mPrlv_course = finder.castView(view, R.id.prlv_list_pager, "field 'mPrlv_course'");
  }

  @Override public void unbind(T target) {
    target.mPrlv_course = null;
  }
}
