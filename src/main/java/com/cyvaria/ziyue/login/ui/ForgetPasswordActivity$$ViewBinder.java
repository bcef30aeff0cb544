/*
 * Looks up six required views in the source by resource id and assigns each one, cast to its
 * field's type, onto a ForgetPasswordActivity. unbind later clears the same six fields, so the
 * activity stops holding the views it was given.
 */
package com.cyvaria.ziyue.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is fetched and then cast, and each call passes a description naming the target
   * field. ButterKnife's finder puts that description in the exception it throws when a required
   * id is absent or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.bt_code, "field 'mBtCode'");
    target.mBtCode = finder.castView(view, R.id.bt_code, "field 'mBtCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'");
    target.mEtConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'mEtConfirmPassword'");
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit'");
    target.mBtCommit = finder.castView(view, R.id.bt_commit, "field 'mBtCommit'");
  }

  /**
   * Nulls exactly the fields that bind set, so no view from the bound hierarchy stays reachable
   * through the activity.
   */
  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtCode = null;
    target.mEtPassword = null;
    target.mEtConfirmPassword = null;
    target.mBtCommit = null;
  }
}
