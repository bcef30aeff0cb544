/*
 * Connects the chat screen's views to fields of a ChatActivity, and later detaches them. bind
 * looks up fifteen views by resource id in the given source through the Finder and casts each one
 * to its field's type. unbind sets the same fifteen fields back to null. bind is meant to run once
 * the layout exists, and unbind when the screen is torn down, so the activity stops holding its
 * views.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * T is bounded by ChatActivity, so this code can assign the activity's package-visible fields
 * directly. The same binder also works for subclasses.
 */
public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and its message names the field, so
   * a layout that drops a view fails here instead of leaving a null field. castView then converts
   * each view to the field's declared type. The single local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_chat_back, "field 'mIbBack'");
    target.mIbBack = finder.castView(view, R.id.ib_chat_back, "field 'mIbBack'");
    view = finder.findRequiredView(source, R.id.tv_chat_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_chat_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ib_chat_setting, "field 'mIbSetting'");
    target.mIbSetting = finder.castView(view, R.id.ib_chat_setting, "field 'mIbSetting'");
    view = finder.findRequiredView(source, R.id.lv_chat, "field 'mLvChat'");
    target.mLvChat = finder.castView(view, R.id.lv_chat, "field 'mLvChat'");
    view = finder.findRequiredView(source, R.id.ib_chat_voice_mode, "field 'mIbVoiceMode'");
    target.mIbVoiceMode = finder.castView(view, R.id.ib_chat_voice_mode, "field 'mIbVoiceMode'");
    view = finder.findRequiredView(source, R.id.et_chat_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_chat_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.bt_chat_press_speak, "field 'mBtPressSpeak'");
    target.mBtPressSpeak = finder.castView(view, R.id.bt_chat_press_speak, "field 'mBtPressSpeak'");
    view = finder.findRequiredView(source, R.id.ib_chat_face, "field 'mIbFace'");
    target.mIbFace = finder.castView(view, R.id.ib_chat_face, "field 'mIbFace'");
    view = finder.findRequiredView(source, R.id.ib_chat_function, "field 'mIbFunction'");
    target.mIbFunction = finder.castView(view, R.id.ib_chat_function, "field 'mIbFunction'");
    view = finder.findRequiredView(source, R.id.bt_chat_send, "field 'mBtSend'");
    target.mBtSend = finder.castView(view, R.id.bt_chat_send, "field 'mBtSend'");
    view = finder.findRequiredView(source, R.id.vp_chat_face, "field 'mVpFace'");
    target.mVpFace = finder.castView(view, R.id.vp_chat_face, "field 'mVpFace'");
    view = finder.findRequiredView(source, R.id.gv_chat_function, "field 'mGvFunction'");
    target.mGvFunction = finder.castView(view, R.id.gv_chat_function, "field 'mGvFunction'");
    view = finder.findRequiredView(source, R.id.ll_chat_recording, "field 'mLlRecording'");
    target.mLlRecording = finder.castView(view, R.id.ll_chat_recording, "field 'mLlRecording'");
    view = finder.findRequiredView(source, R.id.iv_chat_voice, "field 'mIvVoice'");
    target.mIvVoice = finder.castView(view, R.id.iv_chat_voice, "field 'mIvVoice'");
    view = finder.findRequiredView(source, R.id.tv_chat_recording_hint, "field 'mTvRecordingHint'");
    target.mTvRecordingHint = finder.castView(view, R.id.tv_chat_recording_hint, "field 'mTvRecordingHint'");
  }

  /**
   * Nulls every field that bind set, in the same order. After this, reading any of these fields
   * gives null, so nothing may touch them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mIbBack = null;
    target.mTvTitle = null;
    target.mIbSetting = null;
    target.mLvChat = null;
    target.mIbVoiceMode = null;
    target.mEtContent = null;
    target.mBtPressSpeak = null;
    target.mIbFace = null;
    target.mIbFunction = null;
    target.mBtSend = null;
    target.mVpFace = null;
    target.mGvFunction = null;
    target.mLlRecording = null;
    target.mIvVoice = null;
    target.mTvRecordingHint = null;
  }
}
