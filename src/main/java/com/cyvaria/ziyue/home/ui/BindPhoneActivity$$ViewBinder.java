/*
 * Links the phone field, code field, send-code button and commit button of the bind phone screen
 * to a BindPhoneActivity. Each lookup must find a view with that id and a matching type, or
 * ButterKnife fails naming the field. unbind clears all four fields so the activity no longer
 * holds the views.
 */
package com.cyvaria.ziyue.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class BindPhoneActivity$$ViewBinder<T extends com.cyvaria.ziyue.home.ui.BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
		target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
		view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
		target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
		view = finder.findRequiredView(source, R.id.bt_code, "field 'mBtCode'");
		target.mBtCode = finder.castView(view, R.id.bt_code, "field 'mBtCode'");
		view = finder.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit'");
		target.mBtCommit = finder.castView(view, R.id.bt_commit, "field 'mBtCommit'");
	}

	@Override public void unbind(T target) {
		target.mEtPhone = null;
		target.mEtCode = null;
		target.mBtCode = null;
		target.mBtCommit = null;
	}
}
