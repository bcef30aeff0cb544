/*
 * Binds the title and operator text views of the remark screen into the target activity's fields,
 * each as a required view. Both fields are nulled on unbind so the activity keeps no view
 * references afterwards.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

// Generated code from Butter Knife. Do not modify!
public class SetRemarkActivity$$ViewBinder<T extends com.cyvaria.ziyue.activity.SetRemarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvOperator = null;
  }
}
