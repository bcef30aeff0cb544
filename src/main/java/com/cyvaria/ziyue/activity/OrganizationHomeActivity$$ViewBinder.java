/*
 * Connects OrganizationHomeActivity's seven view fields to its layout. bind finds each required
 * view by id in the source, casts it to the field's type and assigns it. unbind clears all seven,
 * so the target no longer holds them.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class OrganizationHomeActivity$$ViewBinder<T extends OrganizationHomeActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order. findRequiredView fails with the quoted field name in its message
    // when an id is absent, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.iv_organization_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_organization_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_organization_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_organization_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_organization_scanner, "field 'mTv_scanner'");
    target.mTv_scanner = finder.castView(view, R.id.tv_organization_scanner, "field 'mTv_scanner'");
    view = finder.findRequiredView(source, R.id.tv_organization_entry_code, "field 'mTv_code'");
    target.mTv_code = finder.castView(view, R.id.tv_organization_entry_code, "field 'mTv_code'");
    view = finder.findRequiredView(source, R.id.tv_organization_record, "field 'mTv_record'");
    target.mTv_record = finder.castView(view, R.id.tv_organization_record, "field 'mTv_record'");
    view = finder.findRequiredView(source, R.id.tv_organization_check_in, "field 'mTv_checkIn'");
    target.mTv_checkIn = finder.castView(view, R.id.tv_organization_check_in, "field 'mTv_checkIn'");
    view = finder.findRequiredView(source, R.id.ib_organization_setting, "field 'mIb_setting'");
    target.mIb_setting = finder.castView(view, R.id.ib_organization_setting, "field 'mIb_setting'");
  }

  /**
   * Must mirror bind field for field. A field set in bind but not cleared here would keep its view
   * referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.mIv_avatar = null;
    target.mTv_name = null;
    target.mTv_scanner = null;
    target.mTv_code = null;
    target.mTv_record = null;
    target.mTv_checkIn = null;
    target.mIb_setting = null;
  }
}
