/*
 * Attaches a CourseListHolder's title, class name, clickable row container and margin line fields
 * to the matching views in source. bind throws if any required id is absent, and unbind sets all
 * four fields to null.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class CourseListHolder$$ViewBinder<T extends CourseListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_course_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_item_course_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.tv_item_course_class_name, "field 'mTv_className'");
    target.mTv_className = finder.castView(view, R.id.tv_item_course_class_name, "field 'mTv_className'");
    // The row container is cast to RelativeLayout, so the layout's rl_item_course view must be
    // one.
    view = finder.findRequiredView(source, R.id.rl_item_course, "field 'mRl_course'");
    target.mRl_course = finder.castView(view, R.id.rl_item_course, "field 'mRl_course'");
    view = finder.findRequiredView(source, R.id.view_marginLine, "field 'mViewLine'");
    target.mViewLine = view;
  }

  @Override public void unbind(T target) {
    target.mTv_title = null;
    target.mTv_className = null;
    target.mRl_course = null;
    target.mViewLine = null;
  }
}
