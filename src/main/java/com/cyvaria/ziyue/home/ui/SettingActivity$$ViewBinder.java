/*
 * Binds the settings screen's widgets for SettingActivity and releases them again. bind looks up
 * fifteen views by resource id in the source and stores each, cast to its field's type, in the
 * matching field of the target. unbind sets those same fields back to null. bind must run after
 * the layout is inflated, and the field names in the error strings must match the ones declared on
 * SettingActivity.
 */
package com.cyvaria.ziyue.home.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

// Generated code from Butter Knife. Do not modify!
public class SettingActivity$$ViewBinder<T extends com.cyvaria.ziyue.home.ui.SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids stops binding. The
   * quoted field description is what the failure message reports. castView then converts the found
   * View to the declared type of the field, for example UISwitchButton or SettingItemView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sb_setting_interrupt, "field 'mSbSettingInterrupt'");
    target.mSbSettingInterrupt = finder.castView(view, R.id.sb_setting_interrupt, "field 'mSbSettingInterrupt'");
    view = finder.findRequiredView(source, R.id.sb_setting_voice, "field 'mSbSettingVoice'");
    target.mSbSettingVoice = finder.castView(view, R.id.sb_setting_voice, "field 'mSbSettingVoice'");
    view = finder.findRequiredView(source, R.id.sb_setting_vibrate, "field 'mSbSettingVibrate'");
    target.mSbSettingVibrate = finder.castView(view, R.id.sb_setting_vibrate, "field 'mSbSettingVibrate'");
    view = finder.findRequiredView(source, R.id.ll_chat_option, "field 'mLlChatOption'");
    target.mLlChatOption = finder.castView(view, R.id.ll_chat_option, "field 'mLlChatOption'");
    view = finder.findRequiredView(source, R.id.siv_feedback, "field 'mSivFeedback'");
    target.mSivFeedback = finder.castView(view, R.id.siv_feedback, "field 'mSivFeedback'");
    view = finder.findRequiredView(source, R.id.siv_about, "field 'mSivAbout'");
    target.mSivAbout = finder.castView(view, R.id.siv_about, "field 'mSivAbout'");
    view = finder.findRequiredView(source, R.id.siv_help, "field 'mSivHelp'");
    target.mSivHelp = finder.castView(view, R.id.siv_help, "field 'mSivHelp'");
    view = finder.findRequiredView(source, R.id.siv_qq, "field 'mSivQq'");
    target.mSivQq = finder.castView(view, R.id.siv_qq, "field 'mSivQq'");
    view = finder.findRequiredView(source, R.id.siv_we_chat, "field 'mSivWeChat'");
    target.mSivWeChat = finder.castView(view, R.id.siv_we_chat, "field 'mSivWeChat'");
    view = finder.findRequiredView(source, R.id.ll_bind, "field 'mLlBind'");
    target.mLlBind = finder.castView(view, R.id.ll_bind, "field 'mLlBind'");
    view = finder.findRequiredView(source, R.id.siv_update_pwd, "field 'mSivUpdatePwd'");
    target.mSivUpdatePwd = finder.castView(view, R.id.siv_update_pwd, "field 'mSivUpdatePwd'");
    view = finder.findRequiredView(source, R.id.bt_exit, "field 'mBtExit'");
    target.mBtExit = finder.castView(view, R.id.bt_exit, "field 'mBtExit'");
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback'");
    target.mLlFeedback = finder.castView(view, R.id.ll_feedback, "field 'mLlFeedback'");
    view = finder.findRequiredView(source, R.id.siv_email, "field 'mSivEmail'");
    target.mSivEmail = finder.castView(view, R.id.siv_email, "field 'mSivEmail'");
    view = finder.findRequiredView(source, R.id.siv_phone, "field 'mSivPhone'");
    target.mSivPhone = finder.castView(view, R.id.siv_phone, "field 'mSivPhone'");
  }

  /**
   * Clears every field that bind set, fifteen in all, so the activity keeps no references to the
   * old view tree once unbinding has run.
   */
  @Override public void unbind(T target) {
    target.mSbSettingInterrupt = null;
    target.mSbSettingVoice = null;
    target.mSbSettingVibrate = null;
    target.mLlChatOption = null;
    target.mSivFeedback = null;
    target.mSivAbout = null;
    target.mSivHelp = null;
    target.mSivQq = null;
    target.mSivWeChat = null;
    target.mLlBind = null;
    target.mSivUpdatePwd = null;
    target.mBtExit = null;
    target.mLlFeedback = null;
    target.mSivEmail = null;
    target.mSivPhone = null;
  }
}
