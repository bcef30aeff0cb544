/*
 * Connects HomeworkMessageReceiveHolder's seven fields to the widgets of a received homework
 * message row by resource id, and clears them on unbind. The holder uses these fields in its own
 * code and also hands the name, time and avatar views to its base class through getters, so bind
 * must come first.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class HomeworkMessageReceiveHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.holder.HomeworkMessageReceiveHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails when its id is not in source, and the field string appears in that
   * failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Time, avatar and name are the views the holder returns through getTimeView, getAvatarView
    // and getNameView.
    view = finder.findRequiredView(source, R.id.tv_homework_msg_receiver_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_homework_msg_receiver_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_homework_msg_receiver_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_homework_msg_receiver_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_homework_msg_receiver_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_homework_msg_receiver_name, "field 'mTv_name'");
    // Icon, title and content show the homework's logo, title and content attributes.
    view = finder.findRequiredView(source, R.id.iv_homework_msg_receiver_icon, "field 'mIv_icon'");
    target.mIv_icon = finder.castView(view, R.id.iv_homework_msg_receiver_icon, "field 'mIv_icon'");
    view = finder.findRequiredView(source, R.id.tv_homework_msg_receiver_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_homework_msg_receiver_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.tv_homework_msg_receiver_content, "field 'mTv_content'");
    target.mTv_content = finder.castView(view, R.id.tv_homework_msg_receiver_content, "field 'mTv_content'");
    // This id, spelled "reciver", has to match the id that the holder's click switch tests.
    view = finder.findRequiredView(source, R.id.ll_homework_msg_reciver_content, "field 'mLl_content'");
    target.mLl_content = finder.castView(view, R.id.ll_homework_msg_reciver_content, "field 'mLl_content'");
  }

  /**
   * Each field is set to null on its own, so the order of these lines does not matter.
   */
  @Override public void unbind(T target) {
    target.mTv_time = null;
    target.mIv_avatar = null;
    target.mTv_name = null;
    target.mIv_icon = null;
    target.mTv_title = null;
    target.mTv_content = null;
    target.mLl_content = null;
  }
}
