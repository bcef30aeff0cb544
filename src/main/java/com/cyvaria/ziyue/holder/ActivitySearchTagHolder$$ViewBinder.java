/*
 * Binds the six views of a tag search suggestion row into an ActivitySearchTagHolder: icon, name,
 * price, original price and two divider views. Each view is found by id under source, and a
 * missing id fails with the quoted field name. unbind clears every one of those fields again.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import com.cyvaria.ziyue.R;

public class ActivitySearchTagHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.ActivitySearchTagHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_activity_search_tag_icon, "field 'mIv_icon'");
    target.mIv_icon = finder.castView(view, R.id.iv_activity_search_tag_icon, "field 'mIv_icon'");
    view = finder.findRequiredView(source, R.id.tv_activity_search_tag_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_activity_search_tag_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_activity_search_tag_price, "field 'mTv_price'");
    target.mTv_price = finder.castView(view, R.id.tv_activity_search_tag_price, "field 'mTv_price'");
    view = finder.findRequiredView(source, R.id.activity_search_tag_icon_short, "field 'mView_short'");
    // The short and long dividers are held as plain View fields, so each is stored as found with
    // no cast.
    target.mView_short = view;
    view = finder.findRequiredView(source, R.id.activity_search_tag_icon_long, "field 'mView_long'");
    target.mView_long = view;
    view = finder.findRequiredView(source, R.id.tv_activity_search_tag_origin_price, "field 'mTv_originPrice'");
    target.mTv_originPrice = finder.castView(view, R.id.tv_activity_search_tag_origin_price, "field 'mTv_originPrice'");
  }

  /**
   * Any field added to bind needs a matching null here, or the holder keeps that view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mIv_icon = null;
    target.mTv_name = null;
    target.mTv_price = null;
    target.mView_short = null;
    target.mView_long = null;
    target.mTv_originPrice = null;
  }
}
