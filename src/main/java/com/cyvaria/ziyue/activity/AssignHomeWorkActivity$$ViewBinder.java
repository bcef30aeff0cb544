/*
 * Connects the homework screen's seven views to the fields of an AssignHomeWorkActivity, and
 * clears them again. ButterKnife calls bind with a finder and a source. Each field is looked up by
 * its layout id and cast to its field type, and unbind sets the same seven fields back to null.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.PhotoGroupLayout;

public class AssignHomeWorkActivity$$ViewBinder<T extends AssignHomeWorkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all seven ids, including imageGroup for
   * the picture container.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvOperator = finder.castView((View) finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'"), R.id.tv_operator, "field 'mTvOperator'");
    target.mTvSubject = finder.castView((View) finder.findRequiredView(source, R.id.tv_subject, "field 'mTvSubject'"), R.id.tv_subject, "field 'mTvSubject'");
    target.mTvReceiver = finder.castView((View) finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'"), R.id.tv_receiver, "field 'mTvReceiver'");
    target.mEtHomeWork = finder.castView((View) finder.findRequiredView(source, R.id.et_homework, "field 'mEtHomeWork'"), R.id.et_homework, "field 'mEtHomeWork'");
    target.mChooseImageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_upload_file, "field 'mChooseImageView'"), R.id.iv_upload_file, "field 'mChooseImageView'");
    target.mImageGroupLayout = finder.castView((View) finder.findRequiredView(source, R.id.imageGroup, "field 'mImageGroupLayout'"), R.id.imageGroup, "field 'mImageGroupLayout'");
  }

  /**
   * Once unbound, the fields stay null until bind runs again.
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
