/*
 * Attaches the seven views of a received topic card row to an ActivityCardRecvMessageHolder and
 * detaches them again. bind looks up each view by id in the given source, casts it to its field's
 * type and stores it. The quoted field names appear only in the errors that findRequiredView and
 * castView raise when an id is missing or a view has another type. unbind nulls those same seven
 * fields so the holder stops referring to the views of a discarded row.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ActivityCardRecvMessageHolder$$ViewBinder<T extends ActivityCardRecvMessageHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when createView calls ButterKnife.bind(this, contentView), so every id here must belong
   * to the received topic card layout.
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
