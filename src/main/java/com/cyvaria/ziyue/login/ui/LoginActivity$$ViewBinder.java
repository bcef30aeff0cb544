/*
 * Looks up seven required views in the source by resource id and assigns each one, cast to its
 * field's type, onto a LoginActivity. These cover the two text inputs, the login button, the two
 * image buttons and the two text links. unbind clears the same seven fields afterwards.
 */
package com.cyvaria.ziyue.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field follows the same two steps: find the required view, then cast it. The description
   * string names the field, and the finder reports it if the id is missing or the type does not
   * match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
    target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'mBtLogin'");
    target.mBtLogin = finder.castView(view, R.id.bt_login, "field 'mBtLogin'");
    view = finder.findRequiredView(source, R.id.iv_login_qq, "field 'mIvQq'");
    target.mIvQq = finder.castView(view, R.id.iv_login_qq, "field 'mIvQq'");
    view = finder.findRequiredView(source, R.id.iv_login_wechat, "field 'mIvWechat'");
    target.mIvWechat = finder.castView(view, R.id.iv_login_wechat, "field 'mIvWechat'");
    view = finder.findRequiredView(source, R.id.tv_login_register, "field 'mTvRegister'");
    target.mTvRegister = finder.castView(view, R.id.tv_login_register, "field 'mTvRegister'");
    view = finder.findRequiredView(source, R.id.tv_login_forget, "field 'mTvForget'");
    target.mTvForget = finder.castView(view, R.id.tv_login_forget, "field 'mTvForget'");
  }

  /**
   * Nulls the same seven fields that bind set, so the activity keeps no references to the old
   * views.
   */
  @Override public void unbind(T target) {
    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mBtLogin = null;
    target.mIvQq = null;
    target.mIvWechat = null;
    target.mTvRegister = null;
    target.mTvForget = null;
  }
}
