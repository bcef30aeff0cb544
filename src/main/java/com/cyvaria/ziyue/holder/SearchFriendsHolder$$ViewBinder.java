/*
 * Fills SearchFriendsHolder's five annotated view fields from the source view by resource id, and
 * sets them all back to null on unbind.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class SearchFriendsHolder$$ViewBinder<T extends SearchFriendsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field if the id is absent from the layout;
    // castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_item_search_friend_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_item_search_friend_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_item_search_friend_code, "field 'mTv_code'");
    target.mTv_code = finder.castView(view, R.id.tv_item_search_friend_code, "field 'mTv_code'");
    view = finder.findRequiredView(source, R.id.bt_item_search_friend_add, "field 'mBt_add'");
    target.mBt_add = finder.castView(view, R.id.bt_item_search_friend_add, "field 'mBt_add'");
    view = finder.findRequiredView(source, R.id.iv_item_search_friend_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_item_search_friend_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.rl_item_search_friend, "field 'mRl_friend'");
    target.mRl_friend = finder.castView(view, R.id.rl_item_search_friend, "field 'mRl_friend'");
  }

  /**
   * After unbind the holder's view fields are null, so any later bindData or click handling on it
   * would dereference null views.
   */
  @Override public void unbind(T target) {
    target.mTv_name = null;
    target.mTv_code = null;
    target.mBt_add = null;
    target.mIv_avatar = null;
    target.mRl_friend = null;
  }
}
