/*
 * Binds the version text and the protocol setting item of the about screen into an AboutActivity.
 * ButterKnife raises an error naming the field if either view is missing or mistyped. unbind
 * clears both fields.
 */
package com.cyvaria.ziyue.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class AboutActivity$$ViewBinder<T extends com.cyvaria.ziyue.home.ui.AboutActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
		target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
		view = finder.findRequiredView(source, R.id.siv_protocol, "field 'mSivProtocol'");
		target.mSivProtocol = finder.castView(view, R.id.siv_protocol, "field 'mSivProtocol'");
	}

	@Override public void unbind(T target) {
		target.mTvVersion = null;
		target.mSivProtocol = null;
	}
}
