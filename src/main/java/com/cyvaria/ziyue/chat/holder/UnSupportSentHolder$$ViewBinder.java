/*
 * Looks up the five views of the sent row for a message of an unsupported type: time, avatar,
 * content, failure icon and loading progress bar. It casts each one into the matching
 * UnSupportSentHolder field. There is no name view in this row. A missing id or a wrong widget
 * type fails at bind time with the field name in the error. unbind must null the same five fields.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class UnSupportSentHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.holder.UnSupportSentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_unSupport_msg_sent_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_unSupport_msg_sent_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_unSupport_msg_sent_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_unSupport_msg_sent_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_unSupport_msg_sent_content, "field 'mTv_content'");
    target.mTv_content = finder.castView(view, R.id.tv_unSupport_msg_sent_content, "field 'mTv_content'");
    // mIv_fail and mPb_loading are the two status widgets that the holder toggles by message
    // status.
    view = finder.findRequiredView(source, R.id.iv_unSupport_msg_sent_fail, "field 'mIv_fail'");
    target.mIv_fail = finder.castView(view, R.id.iv_unSupport_msg_sent_fail, "field 'mIv_fail'");
    view = finder.findRequiredView(source, R.id.pb_unSupport_msg_sent_loading, "field 'mPb_loading'");
    target.mPb_loading = finder.castView(view, R.id.pb_unSupport_msg_sent_loading, "field 'mPb_loading'");
  }

  /**
   * Drops all five references so the holder does not keep the row's views alive.
   */
  @Override public void unbind(T target) {
    target.mTv_time = null;
    target.mIv_avatar = null;
    target.mTv_content = null;
    target.mIv_fail = null;
    target.mPb_loading = null;
  }
}
