package com.cyvaria.ziyue.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class SearchFriendsActivity$$ViewBinder<T extends SearchFriendsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required, so a layout missing any of these ids fails at bind time. Each
   * view is looked up by id and cast to its field type. The quoted field name is used in the error
   * message. The order of the lookups has no effect.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_info, "field 'mTv_search_info'");
    target.mTv_search_info = finder.castView(view, R.id.tv_search_info, "field 'mTv_search_info'");
    view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'mIv_clear'");
    target.mIv_clear = finder.castView(view, R.id.iv_search_clear, "field 'mIv_clear'");
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'mTv_cancel'");
    target.mTv_cancel = finder.castView(view, R.id.tv_search_cancel, "field 'mTv_cancel'");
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
  }

  /**
   * Nulls every bound view so the activity stops referencing them.
   */
  @Override public void unbind(T target) {
    target.mTv_search_info = null;
    target.mIv_clear = null;
    target.mTv_cancel = null;
    target.mLl_search = null;
    target.mEt_search = null;
    target.mRl_prompt = null;
    target.mLl_prompt = null;
    target.mLv_friend = null;
  }
}
