/*
 * Connects the six views of an ActivityHomeGreatHolder row to its fields and releases them again.
 * bind looks up each view by resource id inside source and casts it to the field's declared type.
 * unbind nulls the same fields so the holder no longer references the row's views.
 */
package com.cyvaria.ziyue.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ActivityHomeGreatHolder$$ViewBinder<T extends ActivityHomeGreatHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is not in the layout, so a
    // layout lacking any of these ids breaks binding; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.iv_item_activity_home_great, "field 'mIv_icon'");
    target.mIv_icon = finder.castView(view, R.id.iv_item_activity_home_great, "field 'mIv_icon'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_home_great_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_item_activity_home_great_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_home_great_hot, "field 'mTv_hot'");
    target.mTv_hot = finder.castView(view, R.id.tv_item_activity_home_great_hot, "field 'mTv_hot'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_home_great_price, "field 'mTv_price'");
    target.mTv_price = finder.castView(view, R.id.tv_item_activity_home_great_price, "field 'mTv_price'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_home_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_item_activity_home_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_home_great_origin_price, "field 'mTv_originPrice'");
    target.mTv_originPrice = finder.castView(view, R.id.tv_item_activity_home_great_origin_price, "field 'mTv_originPrice'");
  }

  @Override
  public void unbind(T target) {
    // Must clear every field that bind sets; a field bound above but left out here stays
    // referenced after unbind.
    target.mIv_icon = null;
    target.mTv_time = null;
    target.mTv_hot = null;
    target.mTv_price = null;
    target.mTv_name = null;
    target.mTv_originPrice = null;
  }
}
