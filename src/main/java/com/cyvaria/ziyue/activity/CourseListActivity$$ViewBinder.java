/*
 * Binds CourseListActivity's list view and title text view onto the activity's fields by id in
 * bind, and clears both in unbind. A missing id or a view of the wrong type makes ButterKnife
 * throw, and the quoted field name appears in the error.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class CourseListActivity$$ViewBinder<T extends CourseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_course_list, "field 'mLv_course'");
    target.mLv_course = finder.castView(view, R.id.lv_course_list, "field 'mLv_course'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    target.mLv_course = null;
    target.mTvTitle = null;
  }
}
