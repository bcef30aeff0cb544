/*
 * Connects the ten views of a VideoHomeFragment layout to its fields and later releases them. bind
 * looks up each id in turn and casts the view to the field's type. unbind sets every one of those
 * fields back to null.
 */
package com.cyvaria.ziyue.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class VideoHomeFragment$$ViewBinder<T extends VideoHomeFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// findRequiredView fails with the quoted field name in its message if the id is not found
		// in the source. Every id bound here must therefore exist in the layout being bound.
		view = finder.findRequiredView(source, R.id.ib_search, "field 'mIbSearch'");
		target.mIbSearch = finder.castView(view, R.id.ib_search, "field 'mIbSearch'");

		view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");

		view = finder.findRequiredView(source, R.id.ib_chat, "field 'mIbChat'");
		target.mIbChat = finder.castView(view, R.id.ib_chat, "field 'mIbChat'");

		view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
		target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");

		view = finder.findRequiredView(source, R.id.iv_type_down, "field 'mIvTypeDown'");
		target.mIvTypeDown = finder.castView(view, R.id.iv_type_down, "field 'mIvTypeDown'");

		// The fragment sets click listeners on the mRlType and mRlSort rows bound here.
		view = finder.findRequiredView(source, R.id.rl_type, "field 'mRlType'");
		target.mRlType = finder.castView(view, R.id.rl_type, "field 'mRlType'");

		view = finder.findRequiredView(source, R.id.tv_sort, "field 'mTvSort'");
		target.mTvSort = finder.castView(view, R.id.tv_sort, "field 'mTvSort'");

		view = finder.findRequiredView(source, R.id.iv_sort_down, "field 'mIvSortDown'");
		target.mIvSortDown = finder.castView(view, R.id.iv_sort_down, "field 'mIvSortDown'");

		view = finder.findRequiredView(source, R.id.rl_sort, "field 'mRlSort'");
		target.mRlSort = finder.castView(view, R.id.rl_sort, "field 'mRlSort'");

		// mLlSearchCondition is the view the fragment anchors both its sort and type popups to.
		view = finder.findRequiredView(source, R.id.ll_search_condition, "field 'mLlSearchCondition'");
		target.mLlSearchCondition = finder.castView(view, R.id.ll_search_condition, "field 'mLlSearchCondition'");

	}

	@Override
	public void unbind(T target) {

		// After this, the fragment no longer refers to the unbound views, and any of these fields
		// read later is null.
		target.mIbSearch = null;
		target.mTvTitle = null;
		target.mIbChat = null;
		target.mTvType = null;
		target.mIvTypeDown = null;
		target.mRlType = null;
		target.mTvSort = null;
		target.mIvSortDown = null;
		target.mRlSort = null;
		target.mLlSearchCondition = null;

	}
}
