/*
 * Looks up the five views FeedBackActivity uses, including the image-picker button and the photo
 * group layout, assigns them to its fields, and clears all five on unbind.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'mEtFeedback'");
    target.mEtFeedback = finder.castView(view, R.id.et_feedback, "field 'mEtFeedback'");
    view = finder.findRequiredView(source, R.id.iv_upload_file, "field 'mChooseImageView'");
    target.mChooseImageView = finder.castView(view, R.id.iv_upload_file, "field 'mChooseImageView'");
    // castView returns the view as the field's declared type, here PhotoGroupLayout, so the
    // imageGroup id must point at a view of that class or binding fails.
    view = finder.findRequiredView(source, R.id.imageGroup, "field 'mImageGroupLayout'");
    target.mImageGroupLayout = finder.castView(view, R.id.imageGroup, "field 'mImageGroupLayout'");
  }

  /**
   * After unbind every bound field is null, so the activity cannot touch these views again without
   * a new bind.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvOperator = null;
    target.mEtFeedback = null;
    target.mChooseImageView = null;
    target.mImageGroupLayout = null;
  }
}
