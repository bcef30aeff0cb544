/*
 * Butter Knife binder for the activity comment screen. bind finds each of the eight required views
 * by id in the source, casts it to its target field's type and stores it. unbind nulls the same
 * eight fields so the activity no longer holds the views.
 */
package com.cyvaria.ziyue.order.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.PhotoGroupLayout;

public class PublishActivityCommentActivity$$ViewBinder<T extends PublishActivityCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, naming the field in the quoted description, so
    // the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.et_publish_activity_comment, "field 'mEt_comment'");
    target.mEt_comment = finder.castView(view, R.id.et_publish_activity_comment, "field 'mEt_comment'");
    // The generic tv_operator view is bound as mTv_commit, which the activity turns into its
    // submit button.
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTv_commit'");
    target.mTv_commit = finder.castView(view, R.id.tv_operator, "field 'mTv_commit'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTv_title'");
    target.mTv_title = finder.castView(view, R.id.tv_title, "field 'mTv_title'");
    view = finder.findRequiredView(source, R.id.iv_upload_file, "field 'mChooseImageView'");
    target.mChooseImageView = finder.castView(view, R.id.iv_upload_file, "field 'mChooseImageView'");
    view = finder.findRequiredView(source, R.id.imageGroup, "field 'mImageGroupLayout'");
    target.mImageGroupLayout = finder.castView(view, R.id.imageGroup, "field 'mImageGroupLayout'");
    view = finder.findRequiredView(source, R.id.iv_publish_activity_picture, "field 'mIv_picture'");
    target.mIv_picture = finder.castView(view, R.id.iv_publish_activity_picture, "field 'mIv_picture'");
    view = finder.findRequiredView(source, R.id.rb_publish_activity_count, "field 'mRb_count'");
    target.mRb_count = finder.castView(view, R.id.rb_publish_activity_count, "field 'mRb_count'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  /**
   * Keep this list in step with bind: a field assigned there but not cleared here stays referenced
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.mEt_comment = null;
    target.mTv_commit = null;
    target.mTv_title = null;
    target.mChooseImageView = null;
    target.mImageGroupLayout = null;
    target.mIv_picture = null;
    target.mRb_count = null;
    target.mTvName = null;
  }
}
