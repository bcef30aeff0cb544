/*
 * Binds the user info screen's view fields. bind looks up each required view by id in the source
 * and casts it onto the target's field. unbind sets the same six fields back to null.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class UserinfoActivity$$ViewBinder<T extends com.cyvaria.ziyue.activity.UserinfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the target field, so a failed lookup can say which binding it was for.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    // castView converts the found view to the field's declared type, such as TextView here.
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_userinfo_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_userinfo_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_userinfo_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_userinfo_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.iv_userinfo_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_userinfo_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_userinfo_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_userinfo_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.siv_userinfo_qr, "field 'mSiv_qr'");
    target.mSiv_qr = finder.castView(view, R.id.siv_userinfo_qr, "field 'mSiv_qr'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields releases the view references once the screen is unbound.
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mIv_avatar = null;
    target.mTvCode = null;
    target.mSiv_qr = null;
  }
}
