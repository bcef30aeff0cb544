/*
 * Wires the received class-card row's views into the fields of a ClassCardRecvMessageHolder and
 * releases them again. bind looks up eight ids in the inflated row, casts each view to its field's
 * type and stores it. unbind clears the same eight fields. The holder's createView calls
 * ButterKnife.bind, which reaches this binder, so the holder can read these fields only after that
 * call.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaria.ziyue.R;

public class ClassCardRecvMessageHolder$$ViewBinder<T extends ClassCardRecvMessageHolder> implements ViewBinder<T> {
  /**
   * source is the row inflated by the holder. findRequiredView fails with the quoted field
   * description if the layout lacks the id, and castView fails the same way when the view is not
   * of the field's type. A layout change therefore shows up on the first bind rather than as a
   * later null.
   */
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_person_card_msg_receiver_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_person_card_msg_receiver_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.iv_person_card_msg_receiver_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_person_card_msg_receiver_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.ll_person_card_msg_receiver_content, "field 'mLl_content'");
    target.mLl_content = finder.castView(view, R.id.ll_person_card_msg_receiver_content, "field 'mLl_content'");
    view = finder.findRequiredView(source, R.id.tv_person_card_msg_receiver_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_person_card_msg_receiver_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_person_card_msg_receiver_code_name, "field 'mTv_codeName'");
    target.mTv_codeName = finder.castView(view, R.id.tv_person_card_msg_receiver_code_name, "field 'mTv_codeName'");
    view = finder.findRequiredView(source, R.id.tv_person_card_msg_receiver_code, "field 'mTv_code'");
    target.mTv_code = finder.castView(view, R.id.tv_person_card_msg_receiver_code, "field 'mTv_code'");
    view = finder.findRequiredView(source, R.id.iv_person_card_msg_receiver_icon, "field 'mIv_icon'");
    target.mIv_icon = finder.castView(view, R.id.iv_person_card_msg_receiver_icon, "field 'mIv_icon'");
    view = finder.findRequiredView(source, R.id.tv_person_card_msg_receiver_desc, "field 'mTv_desc'");
    target.mTv_desc = finder.castView(view, R.id.tv_person_card_msg_receiver_desc, "field 'mTv_desc'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row; these fields read null
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.mTv_time = null;
    target.mIv_avatar = null;
    target.mLl_content = null;
    target.mTv_name = null;
    target.mTv_codeName = null;
    target.mTv_code = null;
    target.mIv_icon = null;
    target.mTv_desc = null;
  }
}
