/*
 * Wires EditRemarkActivity's nine view fields to the views in its layout, and clears them again.
 * bind finds each view by resource id in the given source and casts it to the field's type. unbind
 * nulls the same nine fields. The activity's initViews reaches bind through
 * ButterKnife.bind(this), so the fields can be used only after that call.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * The bound T lets bind assign the activity's package-private fields directly.
 */
public class EditRemarkActivity$$ViewBinder<T extends EditRemarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field if an id is missing from the
    // source, and castView does the same when the view's type does not match.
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
    // et_edit_remark is the text box whose trimmed content the activity submits as the new remark.
    view = finder.findRequiredView(source, R.id.et_edit_remark, "field 'mEt_remark'");
    target.mEt_remark = finder.castView(view, R.id.et_edit_remark, "field 'mEt_remark'");
  }

  /**
   * After unbind, any use of these fields throws NullPointerException.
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
    target.mEt_remark = null;
  }
}
