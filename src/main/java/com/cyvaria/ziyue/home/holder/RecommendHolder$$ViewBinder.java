/*
 * Connects the five views of a recommend row to a RecommendHolder. bind looks up each id in the
 * source, casts the view to the field's type and stores it. ButterKnife fails with the quoted
 * field name if a view is missing or has the wrong type. unbind sets the same five fields to null
 * so the holder stops referencing the inflated views.
 */
package com.cyvaria.ziyue.home.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class RecommendHolder$$ViewBinder<T extends com.cyvaria.ziyue.home.holder.RecommendHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_item_recommend_name, "field 'mTvName'");
		target.mTvName = finder.castView(view, R.id.tv_item_recommend_name, "field 'mTvName'");
		view = finder.findRequiredView(source, R.id.iv_item_recommend_pic, "field 'mIvPic'");
		target.mIvPic = finder.castView(view, R.id.iv_item_recommend_pic, "field 'mIvPic'");
		view = finder.findRequiredView(source, R.id.tv_item_recommend_tag, "field 'mTvTag'");
		target.mTvTag = finder.castView(view, R.id.tv_item_recommend_tag, "field 'mTvTag'");
		view = finder.findRequiredView(source, R.id.tv_item_recommend_number, "field 'mTvNumber'");
		target.mTvNumber = finder.castView(view, R.id.tv_item_recommend_number, "field 'mTvNumber'");
		view = finder.findRequiredView(source, R.id.tv_item_recommend_price, "field 'mTvPrice'");
		target.mTvPrice = finder.castView(view, R.id.tv_item_recommend_price, "field 'mTvPrice'");
	}

	@Override public void unbind(T target) {
		target.mTvName = null;
		target.mIvPic = null;
		target.mTvTag = null;
		target.mTvNumber = null;
		target.mTvPrice = null;
	}
}
