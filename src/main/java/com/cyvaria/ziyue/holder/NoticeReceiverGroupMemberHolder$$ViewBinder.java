/*
 * Wires the six views of a group member row into NoticeReceiverGroupMemberHolder: a title, an
 * avatar, a name, two dividers and a check box. Each id is looked up in source and cast to its
 * field's type, except the dividers. unbind nulls all six fields.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class NoticeReceiverGroupMemberHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.NoticeReceiverGroupMemberHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_group_member_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_item_group_member_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.iv_item_group_member_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_item_group_member_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_item_group_member_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_item_group_member_name, "field 'mTv_name'");
    // The short and long dividers stay plain Views, because only their visibility is changed.
    view = finder.findRequiredView(source, R.id.item_group_member_short, "field 'mView_short'");
    target.mView_short = view;
    view = finder.findRequiredView(source, R.id.item_group_member_long, "field 'mView_long'");
    target.mView_long = view;
    view = finder.findRequiredView(source, R.id.check, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.check, "field 'mCheckBox'");
  }

  @Override public void unbind(T target) {
    target.mTv_title = null;
    target.mIv_avatar = null;
    target.mTv_name = null;
    target.mView_short = null;
    target.mView_long = null;
    target.mCheckBox = null;
  }
}
