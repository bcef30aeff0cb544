/*
 * Binds the class search screen's eight widgets (search row, clear icon, cancel text, input field,
 * two prompt areas, info line and result list) from a layout source into the activity's fields,
 * and unbind clears them.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class TSearchClassActivity$$ViewBinder<T extends com.cyvaria.ziyue.activity.TSearchClassActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required: a missing view, or one whose type differs from the field, raises an
   * exception naming the field, for example a layout where lv_search is not a ListView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_t_search_info is the line that afterTextChanged fills with the highlighted keyword.
    view = finder.findRequiredView(source, R.id.tv_t_search_info, "field 'mTv_search_info'");
    target.mTv_search_info = finder.castView(view, R.id.tv_t_search_info, "field 'mTv_search_info'");
    view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'mIv_clear'");
    target.mIv_clear = finder.castView(view, R.id.iv_search_clear, "field 'mIv_clear'");
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'mTv_cancel'");
    target.mTv_cancel = finder.castView(view, R.id.tv_search_cancel, "field 'mTv_cancel'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLl_search'");
    target.mLl_search = finder.castView(view, R.id.ll_search, "field 'mLl_search'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEt_search'");
    target.mEt_search = finder.castView(view, R.id.et_search, "field 'mEt_search'");
    view = finder.findRequiredView(source, R.id.rl_t_search_prompt, "field 'mRl_prompt'");
    target.mRl_prompt = finder.castView(view, R.id.rl_t_search_prompt, "field 'mRl_prompt'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'mLv_search'");
    target.mLv_search = finder.castView(view, R.id.lv_search, "field 'mLv_search'");
    view = finder.findRequiredView(source, R.id.ll_search_prompt, "field 'mLl_prompt'");
    target.mLl_prompt = finder.castView(view, R.id.ll_search_prompt, "field 'mLl_prompt'");
  }

  /**
   * Clears the same eight fields bind filled, so both lists must change together.
   */
  @Override public void unbind(T target) {
    target.mTv_search_info = null;
    target.mIv_clear = null;
    target.mTv_cancel = null;
    target.mLl_search = null;
    target.mEt_search = null;
    target.mRl_prompt = null;
    target.mLv_search = null;
    target.mLl_prompt = null;
  }
}
