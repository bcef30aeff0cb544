/*
 * Binds GuideActivity's mVpGuider field to the ViewPager with id vp_guider, failing if the layout
 * lacks it. unbind clears the field to null.
 */
package com.cyvaria.ziyue.home.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.vp_guider, "field 'mVpGuider'");
		target.mVpGuider = finder.castView(view, R.id.vp_guider, "field 'mVpGuider'");
	}

	@Override
	public void unbind(T target) {
		target.mVpGuider = null;
	}
}
