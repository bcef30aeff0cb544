/*
 * Looks up six views of the notice screen by resource id and stores them in the target activity's
 * fields, then clears those fields again on unbind. Each lookup is required, so a layout that
 * lacks any of these ids fails at bind time rather than leaving a null field behind.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

// Generated code from Butter Knife. Do not modify!
public class SendNoticeActivity$$ViewBinder<T extends com.cyvaria.ziyue.activity.SendNoticeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view in source and then casts it to the field's declared type. The
   * description string names the field in the error raised when the view is missing or has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
    target.mTvClassName = finder.castView(view, R.id.tv_class_name, "field 'mTvClassName'");
    view = finder.findRequiredView(source, R.id.et_notice_msg, "field 'mEtNoticeMsg'");
    target.mEtNoticeMsg = finder.castView(view, R.id.et_notice_msg, "field 'mEtNoticeMsg'");
    view = finder.findRequiredView(source, R.id.iv_upload_file, "field 'mChooseImageView'");
    target.mChooseImageView = finder.castView(view, R.id.iv_upload_file, "field 'mChooseImageView'");
    view = finder.findRequiredView(source, R.id.imageGroup, "field 'mImageGroupLayout'");
    target.mImageGroupLayout = finder.castView(view, R.id.imageGroup, "field 'mImageGroupLayout'");
  }

  /**
   * Nulls the same six fields so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvOperator = null;
    target.mTvClassName = null;
    target.mEtNoticeMsg = null;
    target.mChooseImageView = null;
    target.mImageGroupLayout = null;
  }
}
