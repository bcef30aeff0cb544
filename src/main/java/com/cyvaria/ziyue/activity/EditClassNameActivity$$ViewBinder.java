/*
 * Looks up the three views EditClassNameActivity needs by resource id and stores them in its
 * package-visible fields, then clears those fields again on unbind.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class EditClassNameActivity$$ViewBinder<T extends EditClassNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the id is absent from the source, so each field is
    // non-null after bind; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.et_class_name, "field 'mEtClassName'");
    target.mEtClassName = finder.castView(view, R.id.et_class_name, "field 'mEtClassName'");
  }

  /**
   * Unbind nulls the same three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvOperator = null;
    target.mEtClassName = null;
  }
}
