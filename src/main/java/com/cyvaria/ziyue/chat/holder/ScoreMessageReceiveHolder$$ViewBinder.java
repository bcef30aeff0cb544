/*
 * Connects ScoreMessageReceiveHolder's seven widget fields to an inflated row. bind finds each
 * view by id in source, casts it to the field's type and stores it in target, and unbind resets
 * all seven fields to null.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ScoreMessageReceiveHolder$$ViewBinder<T extends ScoreMessageReceiveHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the quoted field, when the id is missing from source or the view
    // has the wrong type, so the row layout must declare all seven ids.
    view = finder.findRequiredView(source, R.id.tv_score_msg_receiver_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_score_msg_receiver_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_score_msg_receiver_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_score_msg_receiver_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_score_msg_receiver_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_score_msg_receiver_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.iv_score_msg_receiver_icon, "field 'mIv_icon'");
    target.mIv_icon = finder.castView(view, R.id.iv_score_msg_receiver_icon, "field 'mIv_icon'");
    view = finder.findRequiredView(source, R.id.tv_score_msg_receiver_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_score_msg_receiver_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.tv_score_msg_receiver_content, "field 'mTv_content'");
    target.mTv_content = finder.castView(view, R.id.tv_score_msg_receiver_content, "field 'mTv_content'");
    // The id ll_score_msg_reciver_content is also what the holder's onClick switches on. The
    // layout, this line and that switch must all use the same spelling.
    view = finder.findRequiredView(source, R.id.ll_score_msg_reciver_content, "field 'mLl_content'");
    target.mLl_content = finder.castView(view, R.id.ll_score_msg_reciver_content, "field 'mLl_content'");
  }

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
