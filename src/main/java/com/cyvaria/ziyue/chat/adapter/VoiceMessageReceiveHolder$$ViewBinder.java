/*
 * Wires the received-voice row's seven views into a VoiceMessageReceiveHolder for ButterKnife:
 * bind fetches each required id from the source and casts it into its field, failing with the
 * quoted field name if a view is missing or of the wrong type, and unbind sets all seven fields
 * back to null.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class VoiceMessageReceiveHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.adapter.VoiceMessageReceiveHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter; each field depends only on its own id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_voice_msg_receiver_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_voice_msg_receiver_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_voice_msg_receiver_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_voice_msg_receiver_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_voice_msg_receiver_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_voice_msg_receiver_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.iv_voice_msg_receiver_voice, "field 'mIv_voice'");
    target.mIv_voice = finder.castView(view, R.id.iv_voice_msg_receiver_voice, "field 'mIv_voice'");
    view = finder.findRequiredView(source, R.id.tv_voice_msg_receiver_length, "field 'mTv_length'");
    target.mTv_length = finder.castView(view, R.id.tv_voice_msg_receiver_length, "field 'mTv_length'");
    // The unread marker is bound here so the holder can show or hide it by the message's listened
    // flag.
    view = finder.findRequiredView(source, R.id.iv_voice_msg_receiver_unread_voice, "field 'mIv_unread_voice'");
    target.mIv_unread_voice = finder.castView(view, R.id.iv_voice_msg_receiver_unread_voice, "field 'mIv_unread_voice'");
    view = finder.findRequiredView(source, R.id.pb_voice_msg_receiver_loading, "field 'mPb_loading'");
    target.mPb_loading = finder.castView(view, R.id.pb_voice_msg_receiver_loading, "field 'mPb_loading'");
  }

  /**
   * After unbind the holder must not use these fields until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTv_time = null;
    target.mIv_avatar = null;
    target.mTv_name = null;
    target.mIv_voice = null;
    target.mTv_length = null;
    target.mIv_unread_voice = null;
    target.mPb_loading = null;
  }
}
