/*
 * Connects TextMessageReceiveHolder's four widget fields to an inflated row by looking up each id
 * in source and casting the view to the field's type. unbind resets the four fields to null.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class TextMessageReceiveHolder$$ViewBinder<T extends TextMessageReceiveHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrong view type throws with the quoted field name in the message, so the
    // layout must supply all four ids.
    view = finder.findRequiredView(source, R.id.tv_text_msg_receiver_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_text_msg_receiver_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_text_msg_receiver_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_text_msg_receiver_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_text_msg_receiver_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_text_msg_receiver_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_text_msg_receiver_content, "field 'mTv_content'");
    target.mTv_content = finder.castView(view, R.id.tv_text_msg_receiver_content, "field 'mTv_content'");
  }

  @Override public void unbind(T target) {
    target.mTv_time = null;
    target.mIv_avatar = null;
    target.mTv_name = null;
    target.mTv_content = null;
  }
}
