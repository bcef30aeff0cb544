/*
 * Looks up each view of the received topic-card row by its resource id and stores it in the
 * matching field of a TopicCardRecvMessageHolder, then clears those same fields on unbind. Every
 * findRequiredView is paired with a castView on the same id. If an id is missing from the layout,
 * or the view has the wrong widget type, binding fails right away with the quoted field name in
 * the error. bind and unbind must cover the same seven fields, so a field added to one must be
 * added to the other.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class TopicCardRecvMessageHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.holder.TopicCardRecvMessageHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view that the holder's createView passes to ButterKnife.bind. All ids are
   * looked up under that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topic_card_msg_receiver_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_topic_card_msg_receiver_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_topic_card_msg_receiver_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_topic_card_msg_receiver_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.ll_topic_card_msg_receiver_content, "field 'mLl_content'");
    target.mLl_content = finder.castView(view, R.id.ll_topic_card_msg_receiver_content, "field 'mLl_content'");
    view = finder.findRequiredView(source, R.id.tv_topic_card_msg_receiver_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_topic_card_msg_receiver_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_topic_card_msg_receiver_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_topic_card_msg_receiver_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.tv_topic_card_msg_receiver_content, "field 'mTv_content'");
    target.mTv_content = finder.castView(view, R.id.tv_topic_card_msg_receiver_content, "field 'mTv_content'");
    view = finder.findRequiredView(source, R.id.iv_topic_card_msg_receiver_icon, "field 'mIv_icon'");
    target.mIv_icon = finder.castView(view, R.id.iv_topic_card_msg_receiver_icon, "field 'mIv_icon'");
  }

  /**
   * Nulls every field bind set, so the holder keeps no references to the row's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTv_time = null;
    target.mIv_avatar = null;
    target.mLl_content = null;
    target.mTv_name = null;
    target.mTv_title = null;
    target.mTv_content = null;
    target.mIv_icon = null;
  }
}
