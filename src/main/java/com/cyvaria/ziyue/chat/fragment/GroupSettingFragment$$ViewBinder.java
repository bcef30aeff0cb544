/*
 * Attaches the group settings views to a GroupSettingFragment: bind looks up five views by
 * resource id in the given source and stores each one, cast to its field's type, in the matching
 * fragment field, and unbind clears those same fields.
 */
package com.cyvaria.ziyue.chat.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.UISwitchButton;
import com.cyvaria.ziyue.view.InterceptTouchView;

public class GroupSettingFragment$$ViewBinder<T extends GroupSettingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the source, so all five ids must exist in
   * the layout; the quoted field name is used only in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_group_setting_clear, "field 'mTv_clear'");
    target.mTv_clear = finder.castView(view, R.id.tv_group_setting_clear, "field 'mTv_clear'");
    view = finder.findRequiredView(source, R.id.gv_group_setting_avatar, "field 'mGv_avatar'");
    target.mGv_avatar = finder.castView(view, R.id.gv_group_setting_avatar, "field 'mGv_avatar'");
    view = finder.findRequiredView(source, R.id.sb_group_setting_interrupt, "field 'mSb_interrupt'");
    target.mSb_interrupt = finder.castView(view, R.id.sb_group_setting_interrupt, "field 'mSb_interrupt'");
    view = finder.findRequiredView(source, R.id.itv_group_setting_member, "field 'mItv_member'");
    target.mItv_member = finder.castView(view, R.id.itv_group_setting_member, "field 'mItv_member'");
    view = finder.findRequiredView(source, R.id.tv_group_setting_member, "field 'mTv_member'");
    target.mTv_member = finder.castView(view, R.id.tv_group_setting_member, "field 'mTv_member'");
  }

  /**
   * Nulls the same five fields so the fragment keeps no view references once its layout is gone.
   */
  @Override public void unbind(T target) {
    target.mTv_clear = null;
    target.mGv_avatar = null;
    target.mSb_interrupt = null;
    target.mItv_member = null;
    target.mTv_member = null;
  }
}
