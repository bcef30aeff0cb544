/*
 * Wires the sent-voice row's six views into a VoiceMessageSentHolder for ButterKnife: bind looks
 * up each required id in the source and casts it into its field, raising an error that names the
 * field if a view is missing, and unbind nulls all six again.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class VoiceMessageSentHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.adapter.VoiceMessageSentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_voice_msg_sent_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_voice_msg_sent_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_voice_msg_sent_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_voice_msg_sent_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.iv_voice_msg_sent_voice, "field 'mIv_voice'");
    target.mIv_voice = finder.castView(view, R.id.iv_voice_msg_sent_voice, "field 'mIv_voice'");
    view = finder.findRequiredView(source, R.id.tv_voice_msg_sent_length, "field 'mTv_length'");
    target.mTv_length = finder.castView(view, R.id.tv_voice_msg_sent_length, "field 'mTv_length'");
    // The fail icon and loading bar bound here are the views the holder switches by send status.
    view = finder.findRequiredView(source, R.id.iv_voice_msg_sent_fail, "field 'mIv_fail'");
    target.mIv_fail = finder.castView(view, R.id.iv_voice_msg_sent_fail, "field 'mIv_fail'");
    view = finder.findRequiredView(source, R.id.pb_voice_msg_sent_loading, "field 'mPb_loading'");
    target.mPb_loading = finder.castView(view, R.id.pb_voice_msg_sent_loading, "field 'mPb_loading'");
  }

  /**
   * Clearing the fields releases the row's views; the holder needs a new bind before reading them.
   */
  @Override public void unbind(T target) {
    target.mTv_time = null;
    target.mIv_avatar = null;
    target.mIv_voice = null;
    target.mTv_length = null;
    target.mIv_fail = null;
    target.mPb_loading = null;
  }
}
