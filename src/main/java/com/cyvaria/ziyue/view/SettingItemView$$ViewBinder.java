/*
 * Fills the six annotated view fields of a SettingItemView from a ButterKnife finder and nulls
 * them again on unbind.
 */
package com.cyvaria.ziyue.view;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class SettingItemView$$ViewBinder<T extends com.cyvaria.ziyue.view.SettingItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout lacking one of these ids fails with the quoted field
    // name; each found view is then cast to its field's type.
    view = finder.findRequiredView(source, R.id.tv_setting_item_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_setting_item_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.tv_setting_item_icon, "field 'mIv_icon'");
    // The icon image field is bound from the view with the tv_setting_item_icon id.
    target.mIv_icon = finder.castView(view, R.id.tv_setting_item_icon, "field 'mIv_icon'");
    view = finder.findRequiredView(source, R.id.tv_setting_item_prompt, "field 'mTv_prompt'");
    target.mTv_prompt = finder.castView(view, R.id.tv_setting_item_prompt, "field 'mTv_prompt'");
    view = finder.findRequiredView(source, R.id.rl_setting_item, "field 'mRl_item'");
    target.mRl_item = finder.castView(view, R.id.rl_setting_item, "field 'mRl_item'");
    view = finder.findRequiredView(source, R.id.iv_setting_title_icon, "field 'mIv_titleIcon'");
    target.mIv_titleIcon = finder.castView(view, R.id.iv_setting_title_icon, "field 'mIv_titleIcon'");
    view = finder.findRequiredView(source, R.id.iv_setting_point_prompt, "field 'mIv_prompt'");
    target.mIv_prompt = finder.castView(view, R.id.iv_setting_point_prompt, "field 'mIv_prompt'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all six fields releases the item's view references.
    target.mTv_title = null;
    target.mIv_icon = null;
    target.mTv_prompt = null;
    target.mRl_item = null;
    target.mIv_titleIcon = null;
    target.mIv_prompt = null;
  }
}
