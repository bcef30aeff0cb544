/*
 * Copies the views of the homework detail layout into the eight view fields of a
 * HomeworkDetailActivity, and later clears them. bind needs the activity's content view to be in
 * place already. Each lookup is required, so it fails when its id is missing from source. unbind
 * sets every field back to null so that the views are no longer held.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;

public class HomeworkDetailActivity$$ViewBinder<T extends HomeworkDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view by id and then casts it to the field's declared type. The
   * quoted field name only labels the error raised when the view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_subject_name, "field 'mTvSubjectName'");
    target.mTvSubjectName = finder.castView(view, R.id.tv_subject_name, "field 'mTvSubjectName'");
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'");
    target.mTvReceiver = finder.castView(view, R.id.tv_receiver, "field 'mTvReceiver'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_send_feedback, "field 'mTvSendFeedback'");
    target.mTvSendFeedback = finder.castView(view, R.id.tv_send_feedback, "field 'mTvSendFeedback'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.imageGroup, "field 'mImageGroup'");
    target.mImageGroup = finder.castView(view, R.id.imageGroup, "field 'mImageGroup'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTv_operator'");
    target.mTv_operator = finder.castView(view, R.id.tv_operator, "field 'mTv_operator'");
  }

  @Override public void unbind(T target) {
    target.mTvSubjectName = null;
    target.mTvReceiver = null;
    target.mTvContent = null;
    target.mTvTitle = null;
    target.mTvSendFeedback = null;
    target.mIvHead = null;
    target.mImageGroup = null;
    target.mTv_operator = null;
  }
}
