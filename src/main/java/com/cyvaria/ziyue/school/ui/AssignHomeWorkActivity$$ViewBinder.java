/*
 * Looks up each required view of an AssignHomeWorkActivity by its id in the source, casts it and
 * stores it in the matching field, then clears those fields again on unbind. bind must run before
 * the activity reads any of the seven view fields. ButterKnife's findRequiredView fails when an id
 * is missing from the layout, and the quoted field name is the text it reports.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class AssignHomeWorkActivity$$ViewBinder<T extends com.cyvaria.ziyue.school.ui.AssignHomeWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and cast uses the same id, so a view whose type does not fit the field fails
    // here rather than later in the activity.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'mTvSubject'");
    target.mTvSubject = finder.castView(view, R.id.tv_subject, "field 'mTvSubject'");
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'");
    target.mTvReceiver = finder.castView(view, R.id.tv_receiver, "field 'mTvReceiver'");
    view = finder.findRequiredView(source, R.id.et_homework, "field 'mEtHomeWork'");
    target.mEtHomeWork = finder.castView(view, R.id.et_homework, "field 'mEtHomeWork'");
    view = finder.findRequiredView(source, R.id.iv_upload_file, "field 'mChooseImageView'");
    target.mChooseImageView = finder.castView(view, R.id.iv_upload_file, "field 'mChooseImageView'");
    view = finder.findRequiredView(source, R.id.imageGroup, "field 'mImageGroupLayout'");
    target.mImageGroupLayout = finder.castView(view, R.id.imageGroup, "field 'mImageGroupLayout'");
  }

  /**
   * Sets to null every field that bind filled, so the activity stops holding its views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvOperator = null;
    target.mTvSubject = null;
    target.mTvReceiver = null;
    target.mEtHomeWork = null;
    target.mChooseImageView = null;
    target.mImageGroupLayout = null;
  }
}
