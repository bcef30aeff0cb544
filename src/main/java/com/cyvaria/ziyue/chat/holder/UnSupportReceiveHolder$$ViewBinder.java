/*
 * Looks up the four views of the received row for a message of an unsupported type: time, avatar,
 * sender name and content. It casts each one into the matching UnSupportReceiveHolder field. A
 * missing id or a wrong widget type fails at bind time, naming the field. unbind clears the same
 * four fields.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class UnSupportReceiveHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.holder.UnSupportReceiveHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_unSupport_msg_receiver_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_unSupport_msg_receiver_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_unSupport_msg_receiver_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_unSupport_msg_receiver_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_unSupport_msg_receiver_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_unSupport_msg_receiver_name, "field 'mTv_name'");
    // mTv_content is the only view the holder fills itself; the other three are handed to the base
    // holder through its getters.
    view = finder.findRequiredView(source, R.id.tv_unSupport_msg_receiver_content, "field 'mTv_content'");
    target.mTv_content = finder.castView(view, R.id.tv_unSupport_msg_receiver_content, "field 'mTv_content'");
  }

  /**
   * Clears all four references bound above.
   */
  @Override public void unbind(T target) {
    target.mTv_time = null;
    target.mIv_avatar = null;
    target.mTv_name = null;
    target.mTv_content = null;
  }
}
