/*
 * Wires the sent-video row's views into a VideoMessageSentHolder for ButterKnife: bind looks up
 * each required view id in the source and casts it into the matching holder field, and unbind
 * clears all fourteen fields again. Bind must run before the holder uses the fields, since only
 * bind sets them. Each lookup is required, so a layout lacking any of these ids fails at bind time
 * with an error naming the field, instead of leaving a null field to fail later.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class VideoMessageSentHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.adapter.VideoMessageSentHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings only label the field in the error raised when a view is missing or of the
   * wrong type; the cast target comes from the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_video_msg_sent_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_video_msg_sent_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_video_msg_sent_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_video_msg_sent_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.iv_video_msg_sent_content, "field 'mIv_content'");
    target.mIv_content = finder.castView(view, R.id.iv_video_msg_sent_content, "field 'mIv_content'");
    view = finder.findRequiredView(source, R.id.tv_video_msg_sent_size, "field 'mTv_size'");
    target.mTv_size = finder.castView(view, R.id.tv_video_msg_sent_size, "field 'mTv_size'");
    view = finder.findRequiredView(source, R.id.tv_video_msg_sent_length, "field 'mTv_length'");
    target.mTv_length = finder.castView(view, R.id.tv_video_msg_sent_length, "field 'mTv_length'");
    view = finder.findRequiredView(source, R.id.chatting_video_data_area, "field 'mLl_data_area'");
    target.mLl_data_area = finder.castView(view, R.id.chatting_video_data_area, "field 'mLl_data_area'");
    view = finder.findRequiredView(source, R.id.iv_video_msg_sent_status, "field 'mIv_status'");
    target.mIv_status = finder.castView(view, R.id.iv_video_msg_sent_status, "field 'mIv_status'");
    view = finder.findRequiredView(source, R.id.ll_video_msg_sent_status, "field 'mLl_status'");
    target.mLl_status = finder.castView(view, R.id.ll_video_msg_sent_status, "field 'mLl_status'");
    view = finder.findRequiredView(source, R.id.chatting_click_area, "field 'mFl_area'");
    target.mFl_area = finder.castView(view, R.id.chatting_click_area, "field 'mFl_area'");
    view = finder.findRequiredView(source, R.id.ll_click_area, "field 'mLl_click_area'");
    target.mLl_click_area = finder.castView(view, R.id.ll_click_area, "field 'mLl_click_area'");
    // The loading bar, percentage text, loading container and fail icon bound from here on are the
    // views the holder toggles by message status.
    view = finder.findRequiredView(source, R.id.pb_video_msg_sent_loading, "field 'mPb_loading'");
    target.mPb_loading = finder.castView(view, R.id.pb_video_msg_sent_loading, "field 'mPb_loading'");
    view = finder.findRequiredView(source, R.id.tv_video_msg_sent_percentage, "field 'mTv_percentage'");
    target.mTv_percentage = finder.castView(view, R.id.tv_video_msg_sent_percentage, "field 'mTv_percentage'");
    view = finder.findRequiredView(source, R.id.ll_video_msg_sent_loading, "field 'mLl_loading'");
    target.mLl_loading = finder.castView(view, R.id.ll_video_msg_sent_loading, "field 'mLl_loading'");
    view = finder.findRequiredView(source, R.id.iv_video_msg_sent_fail, "field 'mIv_fail'");
    target.mIv_fail = finder.castView(view, R.id.iv_video_msg_sent_fail, "field 'mIv_fail'");
  }

  /**
   * Dropping the references lets the inflated row be released; the holder must not read these
   * fields again until bind runs.
   */
  @Override public void unbind(T target) {
    target.mTv_time = null;
    target.mIv_avatar = null;
    target.mIv_content = null;
    target.mTv_size = null;
    target.mTv_length = null;
    target.mLl_data_area = null;
    target.mIv_status = null;
    target.mLl_status = null;
    target.mFl_area = null;
    target.mLl_click_area = null;
    target.mPb_loading = null;
    target.mTv_percentage = null;
    target.mLl_loading = null;
    target.mIv_fail = null;
  }
}
