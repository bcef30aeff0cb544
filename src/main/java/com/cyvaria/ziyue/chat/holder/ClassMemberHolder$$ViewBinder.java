/*
 * Binds the seven views of a group-member row into ClassMemberHolder and clears them again in
 * unbind. ClassMemberHolder.createView calls ButterKnife.bind on the inflated row, which reaches
 * this binder, so the fields are set only after createView.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaria.ziyue.R;

public class ClassMemberHolder$$ViewBinder<T extends ClassMemberHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description; castView fails
    // the same way on a type mismatch.
    view = finder.findRequiredView(source, R.id.tv_item_group_member_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_item_group_member_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.iv_item_group_member_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_item_group_member_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_item_group_member_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_item_group_member_name, "field 'mTv_name'");
    // The two divider fields are declared as plain View, so the view is stored without castView.
    view = finder.findRequiredView(source, R.id.item_group_member_short, "field 'mView_short'");
    target.mView_short = view;
    view = finder.findRequiredView(source, R.id.item_group_member_long, "field 'mView_long'");
    target.mView_long = view;
    view = finder.findRequiredView(source, R.id.rl_item_group_member, "field 'mRl_member'");
    target.mRl_member = finder.castView(view, R.id.rl_item_group_member, "field 'mRl_member'");
    view = finder.findRequiredView(source, R.id.tv_item_group_member_self, "field 'mTv_self'");
    target.mTv_self = finder.castView(view, R.id.tv_item_group_member_self, "field 'mTv_self'");
  }

  /**
   * Nulls every bound field so the holder keeps no view of the row.
   */
  @Override public void unbind(T target) {
    target.mTv_title = null;
    target.mIv_avatar = null;
    target.mTv_name = null;
    target.mView_short = null;
    target.mView_long = null;
    target.mRl_member = null;
    target.mTv_self = null;
  }
}
