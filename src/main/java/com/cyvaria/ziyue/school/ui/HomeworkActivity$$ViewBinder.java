/*
 * Connects the four views of a HomeworkActivity to its fields through ButterKnife. bind finds each
 * view by id and casts it to the field's type, and unbind clears the same fields. Every id has to
 * be present in the layout, or findRequiredView fails.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class HomeworkActivity$$ViewBinder<T extends HomeworkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mListView receives a PullToRefreshListView, so the view with id lv_homework must be that
    // type for castView to succeed.
    view = finder.findRequiredView(source, R.id.lv_homework, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_homework, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_bottom_title, "field 'mTvBottomTitle'");
    target.mTvBottomTitle = finder.castView(view, R.id.tv_bottom_title, "field 'mTvBottomTitle'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mTvOperator = null;
    target.mTvTopTitle = null;
    target.mTvBottomTitle = null;
  }
}
