/*
 * Binds LeaveReplyActivity's title, feedback input and operator button by id. Each lookup is
 * required, and each found view is cast to its field's type.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class LeaveReplyActivity$$ViewBinder<T extends LeaveReplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'mEt_feedback'");
    target.mEt_feedback = finder.castView(view, R.id.et_feedback, "field 'mEt_feedback'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
  }

  /**
   * Nulls exactly the three fields that bind set, so the activity drops its view references.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mEt_feedback = null;
    target.mTvOperator = null;
  }
}
