/*
 * Connects OrganizationSettingActivity's title, its four SettingItemView rows and its logout text
 * to the layout. Each view is looked up as required by id, cast to the field's type and assigned
 * to the target. unbind later nulls the same six fields.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.SettingItemView;

public class OrganizationSettingActivity$$ViewBinder<T extends OrganizationSettingActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, and a missing id fails the lookup with the quoted field name in
    // its message. Views after the missing one are never assigned.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.siv_organization_feedBack, "field 'mSiv_feedBack'");
    target.mSiv_feedBack = finder.castView(view, R.id.siv_organization_feedBack, "field 'mSiv_feedBack'");
    view = finder.findRequiredView(source, R.id.siv_organization_about, "field 'mSiv_about'");
    target.mSiv_about = finder.castView(view, R.id.siv_organization_about, "field 'mSiv_about'");
    view = finder.findRequiredView(source, R.id.siv_organization_help, "field 'mSiv_help'");
    target.mSiv_help = finder.castView(view, R.id.siv_organization_help, "field 'mSiv_help'");
    view = finder.findRequiredView(source, R.id.siv_organization_modify_psw, "field 'mSiv_psw'");
    target.mSiv_psw = finder.castView(view, R.id.siv_organization_modify_psw, "field 'mSiv_psw'");
    view = finder.findRequiredView(source, R.id.tv_organization_logout, "field 'mTv_logout'");
    target.mTv_logout = finder.castView(view, R.id.tv_organization_logout, "field 'mTv_logout'");
  }

  /**
   * Clears exactly the fields assigned in bind, so none of the six views stays referenced by the
   * target after unbind.
   */
  @Override public void unbind(T target) {
    target.mTv_title = null;
    target.mSiv_feedBack = null;
    target.mSiv_about = null;
    target.mSiv_help = null;
    target.mSiv_psw = null;
    target.mTv_logout = null;
  }
}
