/*
 * Connects PersonCardSentMessageHolder's nine widget fields to the views of an inflated row. bind
 * looks up each view by resource id in source through the Finder, casts it to the field's type and
 * stores it in the matching field of target. unbind sets the same nine fields back to null. The
 * fields are package-private, so this class must stay in the holder's package to reach them.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class PersonCardSentMessageHolder$$ViewBinder<T extends PersonCardSentMessageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so every id listed here must exist in the row layout. castView likewise fails when
    // the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.tv_person_card_msg_sent_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_person_card_msg_sent_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_person_card_msg_sent_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_person_card_msg_sent_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.ll_person_card_msg_sent_content, "field 'mLl_content'");
    target.mLl_content = finder.castView(view, R.id.ll_person_card_msg_sent_content, "field 'mLl_content'");
    view = finder.findRequiredView(source, R.id.tv_person_card_msg_sent_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_person_card_msg_sent_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_person_card_msg_sent_code, "field 'mTv_code'");
    target.mTv_code = finder.castView(view, R.id.tv_person_card_msg_sent_code, "field 'mTv_code'");
    view = finder.findRequiredView(source, R.id.iv_person_card_msg_sent_icon, "field 'mIv_icon'");
    target.mIv_icon = finder.castView(view, R.id.iv_person_card_msg_sent_icon, "field 'mIv_icon'");
    view = finder.findRequiredView(source, R.id.iv_person_card_msg_sent_fail, "field 'mIv_fail'");
    target.mIv_fail = finder.castView(view, R.id.iv_person_card_msg_sent_fail, "field 'mIv_fail'");
    view = finder.findRequiredView(source, R.id.pb_person_card_msg_sent_loading, "field 'mPb_loading'");
    target.mPb_loading = finder.castView(view, R.id.pb_person_card_msg_sent_loading, "field 'mPb_loading'");
    view = finder.findRequiredView(source, R.id.tv_person_card_msg_sent_desc, "field 'mTv_desc'");
    target.mTv_desc = finder.castView(view, R.id.tv_person_card_msg_sent_desc, "field 'mTv_desc'");
  }

  /**
   * Clears the references so the holder no longer keeps the row's views. The holder must be bound
   * again before any of these fields is used.
   */
  @Override public void unbind(T target) {
    target.mTv_time = null;
    target.mIv_avatar = null;
    target.mLl_content = null;
    target.mTv_name = null;
    target.mTv_code = null;
    target.mIv_icon = null;
    target.mIv_fail = null;
    target.mPb_loading = null;
    target.mTv_desc = null;
  }
}
