/*
 * Wires the views of AskForLeaveActivity into its annotated fields and clears them again. bind
 * looks up each id in source through the ButterKnife finder, which fails with the quoted field
 * description when a required view is absent. It then casts the view to the field's declared type.
 * unbind sets the same nine fields to null, so the activity stops holding those views. The
 * target's fields are assigned directly, so they must be at least package-visible.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class AskForLeaveActivity$$ViewBinder<T extends AskForLeaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_child_name, "field 'mTvChildName'");
    target.mTvChildName = finder.castView(view, R.id.tv_child_name, "field 'mTvChildName'");
    view = finder.findRequiredView(source, R.id.tv_child_class_name, "field 'mTvChildClassName'");
    target.mTvChildClassName = finder.castView(view, R.id.tv_child_class_name, "field 'mTvChildClassName'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_begin_time, "field 'mTvBeginTime'");
    target.mTvBeginTime = finder.castView(view, R.id.tv_begin_time, "field 'mTvBeginTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    // The field mEtLeaveMsg is bound to the et_notice_msg view id.
    view = finder.findRequiredView(source, R.id.et_notice_msg, "field 'mEtLeaveMsg'");
    target.mEtLeaveMsg = finder.castView(view, R.id.et_notice_msg, "field 'mEtLeaveMsg'");
    view = finder.findRequiredView(source, R.id.iv_upload_file, "field 'mChooseImageView'");
    target.mChooseImageView = finder.castView(view, R.id.iv_upload_file, "field 'mChooseImageView'");
    view = finder.findRequiredView(source, R.id.image_group, "field 'mImageGroupLayout'");
    target.mImageGroupLayout = finder.castView(view, R.id.image_group, "field 'mImageGroupLayout'");
  }

  @Override
  public void unbind(T target) {
    // This must clear exactly the fields that bind sets, so any field added in bind needs a
    // matching null here.
    target.mTvChildName = null;
    target.mTvChildClassName = null;
    target.mTvTitle = null;
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mTvOperator = null;
    target.mEtLeaveMsg = null;
    target.mChooseImageView = null;
    target.mImageGroupLayout = null;
  }
}
