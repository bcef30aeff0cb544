/*
 * Binds the five views of a ticket check-in row, avatar, name, phone, progress and type, to
 * ActivityCheckInHolder's fields by id, and nulls all five on unbind.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import com.cyvaria.ziyue.R;

public class ActivityCheckInHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.ActivityCheckInHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // All five ids use an iv_ prefix, even the text views; castView checks each view's actual type
    // against its field, so the layout must hold an ImageView for this id and TextViews for the
    // other four.
    target.mIv_avatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_activity_checkin_avatar, "field 'mIv_avatar'"), R.id.iv_item_activity_checkin_avatar, "field 'mIv_avatar'");
    target.mTv_name = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_activity_checkin_name, "field 'mTv_name'"), R.id.iv_item_activity_checkin_name, "field 'mTv_name'");
    target.mTv_phone = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_activity_checkin_phone, "field 'mTv_phone'"), R.id.iv_item_activity_checkin_phone, "field 'mTv_phone'");
    target.mTv_progress = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_activity_checkin_progress, "field 'mTv_progress'"), R.id.iv_item_activity_checkin_progress, "field 'mTv_progress'");
    target.mTv_type = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_activity_checkin_type, "field 'mTv_type'"), R.id.iv_item_activity_checkin_type, "field 'mTv_type'");
  }

  @Override public void unbind(T target) {
    // After unbind the holder's view fields stay null until bind runs again, so bindData must not
    // run in between.
    target.mIv_avatar = null;
    target.mTv_name = null;
    target.mTv_phone = null;
    target.mTv_progress = null;
    target.mTv_type = null;
  }
}
