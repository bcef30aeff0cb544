/*
 * Wires the sent class-card row's views into a ClassCardSentMessageHolder and clears them again.
 * bind resolves nine ids, including the failure icon and the loading spinner that only the sent
 * row has. unbind nulls the same nine fields. ButterKnife.bind in the holder's createView reaches
 * this binder, so the fields are usable only after that call.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaria.ziyue.R;

public class ClassCardSentMessageHolder$$ViewBinder<T extends ClassCardSentMessageHolder> implements ViewBinder<T> {
  /**
   * Each id is looked up in source, the inflated row. findRequiredView fails with the quoted field
   * description when the layout lacks the id, and castView fails in the same way when the view is
   * not of the field's type.
   */
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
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
   * Releases the view references so the holder stops holding the row; any later use of these
   * fields reads null.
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
