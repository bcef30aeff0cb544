/*
 * Connects the views of the leave-request screen to the fields of an AskForLeaveActivity, and
 * releases them again. ButterKnife calls bind with a finder and a source, such as the activity
 * itself. Each field is looked up by its layout id and cast to the field's declared type, and
 * unbind sets the same nine fields back to null.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.PhotoGroupLayout;

public class AskForLeaveActivity$$ViewBinder<T extends AskForLeaveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so binding fails with the quoted field description if the layout
   * lacks any of these ids. The message field mEtLeaveMsg is filled from the et_notice_msg id.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mTvChildName = finder.castView((View) finder.findRequiredView(source, R.id.tv_child_name, "field 'mTvChildName'"), R.id.tv_child_name, "field 'mTvChildName'");
    target.mTvChildClassName = finder.castView((View) finder.findRequiredView(source, R.id.tv_child_class_name, "field 'mTvChildClassName'"), R.id.tv_child_class_name, "field 'mTvChildClassName'");
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvBeginTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_begin_time, "field 'mTvBeginTime'"), R.id.tv_begin_time, "field 'mTvBeginTime'");
    target.mTvEndTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'"), R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvOperator = finder.castView((View) finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'"), R.id.tv_operator, "field 'mTvOperator'");
    target.mEtLeaveMsg = finder.castView((View) finder.findRequiredView(source, R.id.et_notice_msg, "field 'mEtLeaveMsg'"), R.id.et_notice_msg, "field 'mEtLeaveMsg'");
    target.mChooseImageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_upload_file, "field 'mChooseImageView'"), R.id.iv_upload_file, "field 'mChooseImageView'");
    target.mImageGroupLayout = finder.castView((View) finder.findRequiredView(source, R.id.image_group, "field 'mImageGroupLayout'"), R.id.image_group, "field 'mImageGroupLayout'");
  }

  /**
   * After this call all nine fields are null, so code in the target must not touch them until bind
   * runs again.
   */
  @Override public void unbind(T target) {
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
