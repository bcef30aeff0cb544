/*
 * Binds the five views of EditPasswordActivity, namely title, action, and the current,
 * confirmation and new password inputs, to its fields by resource id, and nulls all five on
 * unbind.
 */
package com.cyvaria.ziyue.user.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class EditPasswordActivity$$ViewBinder<T extends EditPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    // Each of the three inputs is matched to its own id, so swapping an id here would swap which
    // text is treated as the current, new or confirmation password.
    view = finder.findRequiredView(source, R.id.et_modify_password_current, "field 'mEt_current'");
    target.mEt_current = finder.castView(view, R.id.et_modify_password_current, "field 'mEt_current'");
    view = finder.findRequiredView(source, R.id.et_modify_password_comfirm, "field 'mEt_comfirm'");
    target.mEt_comfirm = finder.castView(view, R.id.et_modify_password_comfirm, "field 'mEt_comfirm'");
    view = finder.findRequiredView(source, R.id.et_modify_password_new, "field 'mEt_new'");
    target.mEt_new = finder.castView(view, R.id.et_modify_password_new, "field 'mEt_new'");
  }

  /**
   * Unbind clears the same five fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvOperator = null;
    target.mEt_current = null;
    target.mEt_comfirm = null;
    target.mEt_new = null;
  }
}
