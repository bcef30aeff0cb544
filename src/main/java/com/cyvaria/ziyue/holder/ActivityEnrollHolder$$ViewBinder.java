/*
 * Binds the four views of an enrollment row (avatar, name, type and time) into the matching fields
 * of an ActivityEnrollHolder, casting each to its field's type. A missing id makes
 * findRequiredView throw with the quoted field name. unbind nulls all four fields again, so the
 * holder keeps no views.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import com.cyvaria.ziyue.R;

public class ActivityEnrollHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.ActivityEnrollHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_activity_enroll, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_item_activity_enroll, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_enroll_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_item_activity_enroll_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_enroll_type, "field 'mTv_type'");
    target.mTv_type = finder.castView(view, R.id.tv_item_activity_enroll_type, "field 'mTv_type'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_enroll_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_item_activity_enroll_time, "field 'mTv_time'");
  }

  @Override public void unbind(T target) {
    target.mIv_avatar = null;
    target.mTv_name = null;
    target.mTv_type = null;
    target.mTv_time = null;
  }
}
