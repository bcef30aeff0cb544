/*
 * Butter Knife binder for PhoneBindActivity: bind looks up each required view by id in the source,
 * casts it and stores it in the matching field of the activity, and unbind clears them.
 * findRequiredView reports the quoted field description when a view is missing.
 */
package com.cyvaria.ziyue.login;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class PhoneBindActivity$$ViewBinder<T extends PhoneBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEt_phone'");
    target.mEt_phone = finder.castView(view, R.id.et_phone, "field 'mEt_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEt_code'");
    target.mEt_code = finder.castView(view, R.id.et_code, "field 'mEt_code'");
    view = finder.findRequiredView(source, R.id.bt_code, "field 'mBt_code'");
    target.mBt_code = finder.castView(view, R.id.bt_code, "field 'mBt_code'");
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'mBt_commit'");
    target.mBt_commit = finder.castView(view, R.id.bt_commit, "field 'mBt_commit'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the four fields drops the activity's references to its views once unbinding happens.
    target.mEt_phone = null;
    target.mEt_code = null;
    target.mBt_code = null;
    target.mBt_commit = null;
  }
}
