/*
 * Butter Knife binder for the apply-detail screen: bind resolves seventeen view ids in the source,
 * casts each view to its field's type and stores it on the target activity, and unbind sets the
 * same seventeen fields back to null.
 */
package com.cyvaria.ziyue.chat.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

// Generated code from Butter Knife. Do not modify!
public class ClassApplyDetailActivity$$ViewBinder<T extends com.cyvaria.ziyue.chat.ui.ClassApplyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is looked up as required, so the layout must contain all seventeen ids; a missing
   * one stops binding with an error naming the quoted field instead of leaving that field null.
   * The first eight ids are the same title-bar and tab views that the group chooser's binder also
   * binds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The next five text views receive the applicant, child, phone, date and reason text that the
    // activity writes once an apply is available.
    view = finder.findRequiredView(source, R.id.tv_apply_detail_applier, "field 'mTv_applier'");
    target.mTv_applier = finder.castView(view, R.id.tv_apply_detail_applier, "field 'mTv_applier'");
    view = finder.findRequiredView(source, R.id.tv_apply_detail_child, "field 'mTv_child'");
    target.mTv_child = finder.castView(view, R.id.tv_apply_detail_child, "field 'mTv_child'");
    view = finder.findRequiredView(source, R.id.tv_apply_detail_phone, "field 'mTv_phone'");
    target.mTv_phone = finder.castView(view, R.id.tv_apply_detail_phone, "field 'mTv_phone'");
    view = finder.findRequiredView(source, R.id.tv_apply_detail_date, "field 'mTv_date'");
    target.mTv_date = finder.castView(view, R.id.tv_apply_detail_date, "field 'mTv_date'");
    view = finder.findRequiredView(source, R.id.tv_apply_detail_reason, "field 'mTv_reason'");
    target.mTv_reason = finder.castView(view, R.id.tv_apply_detail_reason, "field 'mTv_reason'");
    // The agree and refuse image buttons get click listeners in the activity, and these ids are
    // what its onClick switches on.
    view = finder.findRequiredView(source, R.id.ib_apply_detail_agree, "field 'mIb_agree'");
    target.mIb_agree = finder.castView(view, R.id.ib_apply_detail_agree, "field 'mIb_agree'");
    view = finder.findRequiredView(source, R.id.ib_apply_detail_refuse, "field 'mIb_refuse'");
    target.mIb_refuse = finder.castView(view, R.id.ib_apply_detail_refuse, "field 'mIb_refuse'");
    // The operator row holds the two buttons and is hidden for handled applies; the child row is
    // shown only for parent applies.
    view = finder.findRequiredView(source, R.id.rl_apply_detail_operator, "field 'mRl_operator'");
    target.mRl_operator = finder.castView(view, R.id.rl_apply_detail_operator, "field 'mRl_operator'");
    view = finder.findRequiredView(source, R.id.rl_apply_detail_child, "field 'mRl_child'");
    target.mRl_child = finder.castView(view, R.id.rl_apply_detail_child, "field 'mRl_child'");
  }

  /**
   * Drops every reference that bind stored; keep its field list matching bind so no view outlives
   * the unbinding.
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
    target.mTv_applier = null;
    target.mTv_child = null;
    target.mTv_phone = null;
    target.mTv_date = null;
    target.mTv_reason = null;
    target.mIb_agree = null;
    target.mIb_refuse = null;
    target.mRl_operator = null;
    target.mRl_child = null;
  }
}
