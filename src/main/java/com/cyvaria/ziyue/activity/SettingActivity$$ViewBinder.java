/*
 * Binds the settings screen's title view and its three switches, for message receipt, sound and
 * vibration, into the target activity. Each is a required view looked up by resource id, and all
 * four fields are nulled on unbind.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

// Generated code from Butter Knife. Do not modify!
public class SettingActivity$$ViewBinder<T extends com.cyvaria.ziyue.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The switch views are cast to the declared field types, so a layout that uses another view
    // class for these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.sb_setting_interrupt, "field 'sw_interrupt'");
    target.sw_interrupt = finder.castView(view, R.id.sb_setting_interrupt, "field 'sw_interrupt'");
    view = finder.findRequiredView(source, R.id.sb_setting_voice, "field 'sw_voice'");
    target.sw_voice = finder.castView(view, R.id.sb_setting_voice, "field 'sw_voice'");
    view = finder.findRequiredView(source, R.id.sb_setting_vibrate, "field 'sw_vibrate'");
    target.sw_vibrate = finder.castView(view, R.id.sb_setting_vibrate, "field 'sw_vibrate'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.sw_interrupt = null;
    target.sw_voice = null;
    target.sw_vibrate = null;
  }
}
