/*
 * Connects TextMessageSentHolder's five widget fields, including the failure icon and the progress
 * bar, to an inflated row. bind looks up each id in source and casts the view into target, and
 * unbind sets the five fields back to null.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class TextMessageSentHolder$$ViewBinder<T extends TextMessageSentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView throw, naming the quoted field, when an id is absent or its
    // view is of the wrong type.
    view = finder.findRequiredView(source, R.id.tv_text_msg_sent_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_text_msg_sent_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_text_msg_sent_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_text_msg_sent_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_text_msg_sent_content, "field 'mTv_content'");
    target.mTv_content = finder.castView(view, R.id.tv_text_msg_sent_content, "field 'mTv_content'");
    view = finder.findRequiredView(source, R.id.iv_text_msg_sent_fail, "field 'mIv_fail'");
    target.mIv_fail = finder.castView(view, R.id.iv_text_msg_sent_fail, "field 'mIv_fail'");
    view = finder.findRequiredView(source, R.id.pb_text_msg_sent_loading, "field 'mPb_loading'");
    target.mPb_loading = finder.castView(view, R.id.pb_text_msg_sent_loading, "field 'mPb_loading'");
  }

  @Override public void unbind(T target) {
    target.mTv_time = null;
    target.mIv_avatar = null;
    target.mTv_content = null;
    target.mIv_fail = null;
    target.mPb_loading = null;
  }
}
