/*
 * Binds the check-in progress TextView to ActivityCheckInProgressHolder.mTv_progress by id and
 * clears it on unbind; a missing id fails naming the field.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import com.cyvaria.ziyue.R;

public class ActivityCheckInProgressHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.ActivityCheckInProgressHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mTv_progress = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_activity_checkin_progress, "field 'mTv_progress'"), R.id.tv_item_activity_checkin_progress, "field 'mTv_progress'");
  }

  @Override public void unbind(T target) {
    target.mTv_progress = null;
  }
}
