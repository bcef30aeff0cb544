/*
 * Fills the view fields of a ChooseClassActivity from its layout and clears them again. bind looks
 * up each widget by resource id through the ButterKnife Finder, which throws with the quoted field
 * description when an id is absent, then casts it to the field's declared type. unbind sets the
 * same nine fields back to null, so the two methods must stay in step whenever a field is added or
 * removed.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ChooseClassActivity$$ViewBinder<T extends com.cyvaria.ziyue.activity.ChooseClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes every one of these ids mandatory in the layout; the quoted string
    // only names the field in the error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.bt_chat_indicator, "field 'mBtChatIndicator'");
    target.mBtChatIndicator = finder.castView(view, R.id.bt_chat_indicator, "field 'mBtChatIndicator'");
    view = finder.findRequiredView(source, R.id.bt_contact_indicator, "field 'mBtContactIndicator'");
    target.mBtContactIndicator = finder.castView(view, R.id.bt_contact_indicator, "field 'mBtContactIndicator'");
    view = finder.findRequiredView(source, R.id.ll_chat, "field 'mLlChat'");
    target.mLlChat = finder.castView(view, R.id.ll_chat, "field 'mLlChat'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, R.id.lv_choose_class, "field 'mLv_class'");
    target.mLv_class = finder.castView(view, R.id.lv_choose_class, "field 'mLv_class'");
  }

  /**
   * Nulls every field that bind assigned, so the activity drops its view references; the fields
   * must not be read again until bind runs.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvAdd = null;
    target.mTvOperator = null;
    target.mBtChatIndicator = null;
    target.mBtContactIndicator = null;
    target.mLlChat = null;
    target.mRlTop = null;
    target.mLv_class = null;
  }
}
