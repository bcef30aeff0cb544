/*
 * Binds the lv_all view of a VideoAllTagFragment layout to its mLvAll field and casts it to the
 * field's type. The lookup fails, naming the quoted field, if the view is missing. unbind sets the
 * field back to null.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class VideoAllTagFragment$$ViewBinder<T extends VideoAllTagFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.lv_all, "field 'mLvAll'");
		target.mLvAll = finder.castView(view, R.id.lv_all, "field 'mLvAll'");

	}

	@Override
	public void unbind(T target) {

		target.mLvAll = null;

	}
}
