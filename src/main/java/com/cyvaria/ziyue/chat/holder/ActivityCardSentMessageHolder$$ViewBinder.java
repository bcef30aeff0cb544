/*
 * Attaches the eight views of a sent topic card row to an ActivityCardSentMessageHolder and
 * detaches them again. Unlike the received row there is no name view, but there is a failure icon
 * and a loading spinner that show the send state. bind looks up each id in the source, casts the
 * view to its field's type and stores it; the quoted field name is used only in the error raised
 * for a missing id or a wrong type. unbind nulls all eight fields.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ActivityCardSentMessageHolder$$ViewBinder<T extends ActivityCardSentMessageHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind(this, contentView) in the holder's createView, so every id
   * must exist in the sent topic card layout.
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
    view = finder.findRequiredView(source, R.id.pb_topic_card_msg_sent_loading, "field 'mPb_loading'");
    target.mPb_loading = finder.castView(view, R.id.pb_topic_card_msg_sent_loading, "field 'mPb_loading'");
  }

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
