/*
 * Connects SendNoticeActivity's six annotated view fields to the inflated layout. bind looks up
 * each id through the finder, casts the view to the field's declared type and assigns it to the
 * target. unbind sets the same six fields back to null, so the activity stops referring to the
 * views once it is torn down.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class SendNoticeActivity$$ViewBinder<T extends SendNoticeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so ButterKnife throws if the id is absent from the source. The
   * quoted field name only feeds that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.et_notice_msg, "field 'mEtNoticeMsg'");
    target.mEtNoticeMsg = finder.castView(view, R.id.et_notice_msg, "field 'mEtNoticeMsg'");
    view = finder.findRequiredView(source, R.id.iv_upload_file, "field 'mChooseImageView'");
    target.mChooseImageView = finder.castView(view, R.id.iv_upload_file, "field 'mChooseImageView'");
    view = finder.findRequiredView(source, R.id.imageGroup, "field 'mImageGroupLayout'");
    target.mImageGroupLayout = finder.castView(view, R.id.imageGroup, "field 'mImageGroupLayout'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
    target.mTvClassName = finder.castView(view, R.id.tv_class_name, "field 'mTvClassName'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvOperator = null;
    target.mEtNoticeMsg = null;
    target.mChooseImageView = null;
    target.mImageGroupLayout = null;
    target.mTvClassName = null;
  }
}
