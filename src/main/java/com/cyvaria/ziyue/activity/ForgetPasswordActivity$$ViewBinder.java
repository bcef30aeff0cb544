/*
 * Connects the views of a ForgetPasswordActivity to its fields through ButterKnife. bind looks up
 * each required view by resource id in the source and casts it to the field's declared type.
 * unbind clears those same eight fields, so a field added to one method needs a matching line in
 * the other.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, quoting the field description in its message, when an id is absent
   * from the source, so every id below must exist in the layout being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair works the same way: find the view by id, then let castView convert it to the
    // field's type. The quoted string only labels the field in error messages.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, R.id.et_register_phone_number, "field 'mEt_phone_number'");
    target.mEt_phone_number = finder.castView(view, R.id.et_register_phone_number, "field 'mEt_phone_number'");
    view = finder.findRequiredView(source, R.id.et_validate_code, "field 'mEt_validate_code'");
    target.mEt_validate_code = finder.castView(view, R.id.et_validate_code, "field 'mEt_validate_code'");
    view = finder.findRequiredView(source, R.id.bt_acquire_validate_code, "field 'mBt_acquire_validate_code'");
    target.mBt_acquire_validate_code = finder.castView(view, R.id.bt_acquire_validate_code, "field 'mBt_acquire_validate_code'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEt_password'");
    target.mEt_password = finder.castView(view, R.id.et_password, "field 'mEt_password'");
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'mEt_confirm_psd'");
    target.mEt_confirm_psd = finder.castView(view, R.id.et_confirm_password, "field 'mEt_confirm_psd'");
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'mBt_commit'");
    target.mBt_commit = finder.castView(view, R.id.bt_commit, "field 'mBt_commit'");
  }

  /**
   * Sets every field assigned in bind back to null, so the target stops holding the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mRlTop = null;
    target.mEt_phone_number = null;
    target.mEt_validate_code = null;
    target.mBt_acquire_validate_code = null;
    target.mEt_password = null;
    target.mEt_confirm_psd = null;
    target.mBt_commit = null;
  }
}
