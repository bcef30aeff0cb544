/*
 * Fills ClassChatSettingActivity's seventeen view fields from the layout when
 * ButterKnife.bind(this) runs in initViews, and sets the same seventeen fields back to null on
 * unbind. bind looks up each id in source and casts the view to the type of the field it fills.
 * The fields are package-private in the activity so that this class, in the same package, can
 * write to them directly.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * The bound on T lets the same binder serve ClassChatSettingActivity and any subclass, because
 * each field is reached through the target's declared type.
 */
public class ClassChatSettingActivity$$ViewBinder<T extends ClassChatSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single View variable is reused for every lookup, and each result is cast and stored before
    // the next lookup.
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
    // From here on, field names do not follow the ids, for example tv_group_setting_remark goes to
    // mTv_remark. Renaming an id means changing both this line and the matching @Bind annotation.
    view = finder.findRequiredView(source, R.id.tv_group_setting_remark, "field 'mTv_remark'");
    target.mTv_remark = finder.castView(view, R.id.tv_group_setting_remark, "field 'mTv_remark'");
    view = finder.findRequiredView(source, R.id.tv_group_setting_member, "field 'mTv_member'");
    target.mTv_member = finder.castView(view, R.id.tv_group_setting_member, "field 'mTv_member'");
    view = finder.findRequiredView(source, R.id.tv_group_setting_clear, "field 'mTv_clear'");
    target.mTv_clear = finder.castView(view, R.id.tv_group_setting_clear, "field 'mTv_clear'");
    view = finder.findRequiredView(source, R.id.gv_group_setting_avatar, "field 'mGv_avatar'");
    target.mGv_avatar = finder.castView(view, R.id.gv_group_setting_avatar, "field 'mGv_avatar'");
    // The view is cast to UISwitchButton here, so a different widget type under this id in the
    // layout fails at bind time rather than when the switch is first used.
    view = finder.findRequiredView(source, R.id.sb_group_setting_interrupt, "field 'mSb_interrupt'");
    target.mSb_interrupt = finder.castView(view, R.id.sb_group_setting_interrupt, "field 'mSb_interrupt'");
    view = finder.findRequiredView(source, R.id.rl_group_setting_remark, "field 'mRl_remark'");
    target.mRl_remark = finder.castView(view, R.id.rl_group_setting_remark, "field 'mRl_remark'");
    view = finder.findRequiredView(source, R.id.tv_group_setting_code, "field 'mTv_code'");
    target.mTv_code = finder.castView(view, R.id.tv_group_setting_code, "field 'mTv_code'");
    view = finder.findRequiredView(source, R.id.siv_group_setting_qr, "field 'mSiv_qr'");
    target.mSiv_qr = finder.castView(view, R.id.siv_group_setting_qr, "field 'mSiv_qr'");
    view = finder.findRequiredView(source, R.id.siv_group_setting_share, "field 'mSiv_share'");
    target.mSiv_share = finder.castView(view, R.id.siv_group_setting_share, "field 'mSiv_share'");
  }

  @Override
  public void unbind(T target) {
    // unbind only drops the references. Listeners attached in initListeners stay on the views
    // themselves.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvAdd = null;
    target.mTvOperator = null;
    target.mBtChatIndicator = null;
    target.mBtContactIndicator = null;
    target.mLlChat = null;
    target.mRlTop = null;
    target.mTv_remark = null;
    target.mTv_member = null;
    target.mTv_clear = null;
    target.mGv_avatar = null;
    target.mSb_interrupt = null;
    target.mRl_remark = null;
    target.mTv_code = null;
    target.mSiv_qr = null;
    target.mSiv_share = null;
  }
}
