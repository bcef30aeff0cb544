/*
 * Connects the eleven views of a received video row to the holder: timestamp, avatar, name,
 * thumbnail, size and length labels, the data area, the status icon and its container, and the two
 * click areas. unbind sets each one back to null.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class VideoMessageReceiveHolder$$ViewBinder<T extends VideoMessageReceiveHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair finds the view by id in source, failing if it is absent, then casts it to the
    // field's declared type, failing on a mismatch. The quoted field text names the field in
    // either error. The chatting_video_data_area, chatting_click_area and ll_click_area ids lack
    // the video receiver prefix, so a layout rename must keep them as well.
    View view;
    view = finder.findRequiredView(source, R.id.tv_video_msg_receiver_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_video_msg_receiver_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_video_msg_receiver_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_video_msg_receiver_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_video_msg_receiver_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_video_msg_receiver_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.iv_video_msg_receiver_content, "field 'mIv_content'");
    target.mIv_content = finder.castView(view, R.id.iv_video_msg_receiver_content, "field 'mIv_content'");
    view = finder.findRequiredView(source, R.id.tv_video_msg_receiver_size, "field 'mTv_size'");
    target.mTv_size = finder.castView(view, R.id.tv_video_msg_receiver_size, "field 'mTv_size'");
    view = finder.findRequiredView(source, R.id.tv_video_msg_receiver_length, "field 'mTv_length'");
    target.mTv_length = finder.castView(view, R.id.tv_video_msg_receiver_length, "field 'mTv_length'");
    view = finder.findRequiredView(source, R.id.chatting_video_data_area, "field 'mLl_data_area'");
    target.mLl_data_area = finder.castView(view, R.id.chatting_video_data_area, "field 'mLl_data_area'");
    view = finder.findRequiredView(source, R.id.iv_video_msg_receiver_status, "field 'mIv_status'");
    target.mIv_status = finder.castView(view, R.id.iv_video_msg_receiver_status, "field 'mIv_status'");
    view = finder.findRequiredView(source, R.id.ll_video_msg_receiver_status, "field 'mLl_status'");
    target.mLl_status = finder.castView(view, R.id.ll_video_msg_receiver_status, "field 'mLl_status'");
    view = finder.findRequiredView(source, R.id.chatting_click_area, "field 'mFl_area'");
    target.mFl_area = finder.castView(view, R.id.chatting_click_area, "field 'mFl_area'");
    view = finder.findRequiredView(source, R.id.ll_click_area, "field 'mLl_click_area'");
    target.mLl_click_area = finder.castView(view, R.id.ll_click_area, "field 'mLl_click_area'");
  }

  @Override
  public void unbind(T target) {
    target.mTv_time = null;
    target.mIv_avatar = null;
    target.mTv_name = null;
    target.mIv_content = null;
    target.mTv_size = null;
    target.mTv_length = null;
    target.mLl_data_area = null;
    target.mIv_status = null;
    target.mLl_status = null;
    target.mFl_area = null;
    target.mLl_click_area = null;
  }
}
