/*
 * Looks up each view of the sent topic-card row by id and stores it in the matching field of a
 * TopicCardSentMessageHolder. Compared with the received row, there is no name field, and there
 * are two extra fields: the failure icon and the loading progress bar. Each lookup is followed by
 * a typed cast on the same id, so a missing or mistyped view fails when binding, with the field
 * name in the error. unbind must null the same eight fields that bind sets.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class TopicCardSentMessageHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.holder.TopicCardSentMessageHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row; all eight ids must exist under it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topic_card_msg_sent_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_topic_card_msg_sent_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_topic_card_msg_sent_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_topic_card_msg_sent_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.ll_topic_card_msg_sent_content, "field 'mLl_content'");
    target.mLl_content = finder.castView(view, R.id.ll_topic_card_msg_sent_content, "field 'mLl_content'");
    view = finder.findRequiredView(source, R.id.tv_topic_card_msg_sent_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_topic_card_msg_sent_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.tv_topic_card_msg_sent_content, "field 'mTv_content'");
    target.mTv_content = finder.castView(view, R.id.tv_topic_card_msg_sent_content, "field 'mTv_content'");
    view = finder.findRequiredView(source, R.id.iv_topic_card_msg_sent_icon, "field 'mIv_icon'");
    target.mIv_icon = finder.castView(view, R.id.iv_topic_card_msg_sent_icon, "field 'mIv_icon'");
    view = finder.findRequiredView(source, R.id.iv_topic_card_msg_sent_fail, "field 'mIv_fail'");
    target.mIv_fail = finder.castView(view, R.id.iv_topic_card_msg_sent_fail, "field 'mIv_fail'");
    // mPb_loading must be a ProgressBar in the layout, or the cast fails here.
    view = finder.findRequiredView(source, R.id.pb_topic_card_msg_sent_loading, "field 'mPb_loading'");
    target.mPb_loading = finder.castView(view, R.id.pb_topic_card_msg_sent_loading, "field 'mPb_loading'");
  }

  /**
   * Clears all eight view references, including the status widgets that updateName and
   * updateGroupVisibility use.
   */
  @Override public void unbind(T target) {
    target.mTv_time = null;
    target.mIv_avatar = null;
    target.mLl_content = null;
    target.mTv_title = null;
    target.mTv_content = null;
    target.mIv_icon = null;
    target.mIv_fail = null;
    target.mPb_loading = null;
  }
}
