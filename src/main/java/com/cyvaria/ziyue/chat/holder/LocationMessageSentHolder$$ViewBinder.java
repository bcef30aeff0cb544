/*
 * Looks up the six views of a sent-location row (time, avatar, address text, content container,
 * failure icon and progress bar) and assigns them to the holder's fields; unbind clears all six.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class LocationMessageSentHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.holder.LocationMessageSentHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the row layout must contain all six ids; castView narrows each
   * view to its field type, such as ProgressBar or LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_location_msg_sent_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_location_msg_sent_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_location_msg_sent_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_location_msg_sent_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_location_msg_sent_content, "field 'mTv_content'");
    target.mTv_content = finder.castView(view, R.id.tv_location_msg_sent_content, "field 'mTv_content'");
    view = finder.findRequiredView(source, R.id.ll_location_msg_sent_content, "field 'mLl_content'");
    target.mLl_content = finder.castView(view, R.id.ll_location_msg_sent_content, "field 'mLl_content'");
    view = finder.findRequiredView(source, R.id.iv_location_msg_sent_fail, "field 'mIv_fail'");
    target.mIv_fail = finder.castView(view, R.id.iv_location_msg_sent_fail, "field 'mIv_fail'");
    view = finder.findRequiredView(source, R.id.pb_location_msg_sent_loading, "field 'mPb_loading'");
    target.mPb_loading = finder.castView(view, R.id.pb_location_msg_sent_loading, "field 'mPb_loading'");
  }

  /**
   * Clearing the same six fields set in bind releases the row's views from the holder.
   */
  @Override public void unbind(T target) {
    target.mTv_time = null;
    target.mIv_avatar = null;
    target.mTv_content = null;
    target.mLl_content = null;
    target.mIv_fail = null;
    target.mPb_loading = null;
  }
}
