/*
 * Looks up the five views of a new-friend list item (avatar, name, info text, confirm button and
 * agreed label), assigns them to the holder's fields, and clears them again on unbind.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class NewFriendsHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.holder.NewFriendsHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id throws on lookup, so the item layout must contain all five ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_new_friends_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_item_new_friends_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_item_new_friends_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_item_new_friends_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_item_new_friends_info, "field 'mTv_info'");
    target.mTv_info = finder.castView(view, R.id.tv_item_new_friends_info, "field 'mTv_info'");
    view = finder.findRequiredView(source, R.id.bt_item_new_friends_comfirm, "field 'mBt_comfirm'");
    target.mBt_comfirm = finder.castView(view, R.id.bt_item_new_friends_comfirm, "field 'mBt_comfirm'");
    view = finder.findRequiredView(source, R.id.tv_item_new_friends_agreed, "field 'mTv_agreed'");
    target.mTv_agreed = finder.castView(view, R.id.tv_item_new_friends_agreed, "field 'mTv_agreed'");
  }

  /**
   * Nulls the same five fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mIv_avatar = null;
    target.mTv_name = null;
    target.mTv_info = null;
    target.mBt_comfirm = null;
    target.mTv_agreed = null;
  }
}
