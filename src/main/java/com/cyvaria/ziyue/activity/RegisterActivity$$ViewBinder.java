/*
 * Copies each of eight views from the register layout into the matching field of a
 * RegisterActivity, and clears those same fields again on unbind. Every lookup goes through
 * findRequiredView, so a layout that lacks any of these ids fails at bind time instead of leaving
 * a null field.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up and then cast to the field's declared type. The quoted description is
   * what appears in the error if the view is missing or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
   * Nulls every field set by bind, so the activity holds no views once unbound.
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
