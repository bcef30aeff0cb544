/*
 * Binds HomeSearchResultActivity's mSbSearch field to the view with id sb_search, failing if the
 * layout lacks it. unbind sets the field back to null.
 */
package com.cyvaria.ziyue.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.SearchBar;

public class HomeSearchResultActivity$$ViewBinder<T extends HomeSearchResultActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.sb_search, "field 'mSbSearch'");
		target.mSbSearch = finder.castView(view, R.id.sb_search, "field 'mSbSearch'");
	}

	@Override
	public void unbind(T target) {
		target.mSbSearch = null;
	}
}
