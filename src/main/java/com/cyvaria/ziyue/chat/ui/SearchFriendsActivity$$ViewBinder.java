/*
 * Butter Knife binder for the friend-search screen: bind looks up nine required views by id in the
 * source and casts each one to its field type on the target, and unbind clears the same nine
 * fields.
 */
package com.cyvaria.ziyue.chat.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

// Generated code from Butter Knife. Do not modify!
public class SearchFriendsActivity$$ViewBinder<T extends com.cyvaria.ziyue.chat.ui.SearchFriendsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A layout missing any of these ids fails the bind with an error naming the quoted field. The
   * activity registers its listeners on these fields, so it relies on this bind succeeding first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_info, "field 'mTv_search_info'");
    target.mTv_search_info = finder.castView(view, R.id.tv_search_info, "field 'mTv_search_info'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLl_search'");
    target.mLl_search = finder.castView(view, R.id.ll_search, "field 'mLl_search'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEt_search'");
    target.mEt_search = finder.castView(view, R.id.et_search, "field 'mEt_search'");
    view = finder.findRequiredView(source, R.id.rl_search_prompt, "field 'mRl_prompt'");
    target.mRl_prompt = finder.castView(view, R.id.rl_search_prompt, "field 'mRl_prompt'");
    view = finder.findRequiredView(source, R.id.ll_search_friend_prompt, "field 'mLl_prompt'");
    target.mLl_prompt = finder.castView(view, R.id.ll_search_friend_prompt, "field 'mLl_prompt'");
    view = finder.findRequiredView(source, R.id.lv_search_friend, "field 'mLv_friend'");
    target.mLv_friend = finder.castView(view, R.id.lv_search_friend, "field 'mLv_friend'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
    target.mIbBack = finder.castView(view, R.id.ib_back, "field 'mIbBack'");
    view = finder.findRequiredView(source, R.id.ib_delete, "field 'mIbDelete'");
    target.mIbDelete = finder.castView(view, R.id.ib_delete, "field 'mIbDelete'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
  }

  /**
   * Clears each bound reference; keep this list in step with bind whenever views are added or
   * removed.
   */
  @Override public void unbind(T target) {
    target.mTv_search_info = null;
    target.mLl_search = null;
    target.mEt_search = null;
    target.mRl_prompt = null;
    target.mLl_prompt = null;
    target.mLv_friend = null;
    target.mIbBack = null;
    target.mIbDelete = null;
    target.mTvSearch = null;
  }
}
