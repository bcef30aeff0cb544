/*
 * Fills ClassMemberActivity's eleven view fields from the layout and sets them back to null on
 * unbind. It is used when initViews calls ButterKnife.bind(this). Each lookup must succeed and
 * cast to the field's declared type, or binding fails with the quoted field name.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ClassMemberActivity$$ViewBinder<T extends ClassMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single View variable is reused. Each lookup is cast and stored before the next one.
    View view;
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
    // The last three ids differ from their field names: lv_group_member goes to mLv, query to
    // mEt_query and search_clear to mIb_clear. Keep them matched with the @Bind annotations.
    view = finder.findRequiredView(source, R.id.lv_group_member, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv_group_member, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.query, "field 'mEt_query'");
    target.mEt_query = finder.castView(view, R.id.query, "field 'mEt_query'");
    view = finder.findRequiredView(source, R.id.search_clear, "field 'mIb_clear'");
    target.mIb_clear = finder.castView(view, R.id.search_clear, "field 'mIb_clear'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared. The search watcher and clear listener stay attached to
    // their views.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvAdd = null;
    target.mTvOperator = null;
    target.mBtChatIndicator = null;
    target.mBtContactIndicator = null;
    target.mLlChat = null;
    target.mRlTop = null;
    target.mLv = null;
    target.mEt_query = null;
    target.mIb_clear = null;
  }
}
