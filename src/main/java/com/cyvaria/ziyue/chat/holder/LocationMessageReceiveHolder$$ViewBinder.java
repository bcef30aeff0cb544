/*
 * Looks up the four views of a received-location row by their ids and assigns them to the holder's
 * fields, then clears those fields again on unbind.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class LocationMessageReceiveHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.holder.LocationMessageReceiveHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws when its id is missing from the inflated row, and castView
   * narrows the view to the field's declared type; the quoted field name is only used in the error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_location_msg_receiver_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_location_msg_receiver_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_location_msg_receiver_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_location_msg_receiver_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_location_msg_receiver_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_location_msg_receiver_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_location_msg_receiver_location, "field 'mTv_location'");
    target.mTv_location = finder.castView(view, R.id.tv_location_msg_receiver_location, "field 'mTv_location'");
  }

  /**
   * Nulling the four fields set in bind lets the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mTv_time = null;
    target.mIv_avatar = null;
    target.mTv_name = null;
    target.mTv_location = null;
  }
}
