/*
 * Assigns the avatar image, name text and empty-state layout of the bean header to a
 * ZiyueBeanHeader. ButterKnife fails with the field name if any id is absent or of another type.
 * unbind nulls the same three fields.
 */
package com.cyvaria.ziyue.home.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ZiyueBeanHeader$$ViewBinder<T extends com.cyvaria.ziyue.home.holder.ZiyueBeanHeader> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
		target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
		target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
		view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
		target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
	}

	@Override public void unbind(T target) {
		target.mIvAvatar = null;
		target.mTvName = null;
		target.mLlEmpty = null;
	}
}
