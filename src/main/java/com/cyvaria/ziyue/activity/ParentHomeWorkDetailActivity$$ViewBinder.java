/*
 * ButterKnife ViewBinder for ParentHomeWorkDetailActivity. bind looks up fifteen views by id in
 * source, casts each one to the declared type of its field and stores it on the target. unbind
 * nulls the same fifteen fields. Each line pair follows one pattern: find the view by id, then
 * cast and assign it, with the quoted field name used only in error messages.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ParentHomeWorkDetailActivity$$ViewBinder<T extends com.cyvaria.ziyue.activity.ParentHomeWorkDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, which throws when the id is absent, so every one of these
    // views must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.tv_subject_name, "field 'mTvSubjectName'");
    target.mTvSubjectName = finder.castView(view, R.id.tv_subject_name, "field 'mTvSubjectName'");
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'");
    target.mTvReceiver = finder.castView(view, R.id.tv_receiver, "field 'mTvReceiver'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The send-feedback text view is bound like the others; this binder attaches no click listener
    // to it or to any other view.
    view = finder.findRequiredView(source, R.id.tv_send_feedback, "field 'mTvSendFeedback'");
    target.mTvSendFeedback = finder.castView(view, R.id.tv_send_feedback, "field 'mTvSendFeedback'");
    view = finder.findRequiredView(source, R.id.iv_parent_head, "field 'mIvParentHead'");
    target.mIvParentHead = finder.castView(view, R.id.iv_parent_head, "field 'mIvParentHead'");
    view = finder.findRequiredView(source, R.id.tv_parent_name, "field 'mTvParentName'");
    target.mTvParentName = finder.castView(view, R.id.tv_parent_name, "field 'mTvParentName'");
    view = finder.findRequiredView(source, R.id.tv_feedback_date, "field 'mTvFeedbackDate'");
    target.mTvFeedbackDate = finder.castView(view, R.id.tv_feedback_date, "field 'mTvFeedbackDate'");
    view = finder.findRequiredView(source, R.id.tv_feedback_content, "field 'mTvFeedbackContent'");
    target.mTvFeedbackContent = finder.castView(view, R.id.tv_feedback_content, "field 'mTvFeedbackContent'");
    view = finder.findRequiredView(source, R.id.iv_teacher_head, "field 'mIvTeacherHead'");
    target.mIvTeacherHead = finder.castView(view, R.id.iv_teacher_head, "field 'mIvTeacherHead'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'mTvTeacherName'");
    target.mTvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'mTvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_reply_date, "field 'mTvReplyDate'");
    target.mTvReplyDate = finder.castView(view, R.id.tv_reply_date, "field 'mTvReplyDate'");
    view = finder.findRequiredView(source, R.id.tv_reply_content, "field 'mTvReplyContent'");
    target.mTvReplyContent = finder.castView(view, R.id.tv_reply_content, "field 'mTvReplyContent'");
    // castView checks the found view against the field type, here PhotoGroupLinearLayout, and
    // throws on a mismatch instead of assigning it.
    view = finder.findRequiredView(source, R.id.imageGroup, "field 'mImageGroup'");
    target.mImageGroup = finder.castView(view, R.id.imageGroup, "field 'mImageGroup'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
  }

  /**
   * Clears every field that bind set, so the target keeps no references to the views.
   */
  @Override
  public void unbind(T target) {
    target.mTvSubjectName = null;
    target.mTvReceiver = null;
    target.mTvContent = null;
    target.mTvTitle = null;
    target.mTvSendFeedback = null;
    target.mIvParentHead = null;
    target.mTvParentName = null;
    target.mTvFeedbackDate = null;
    target.mTvFeedbackContent = null;
    target.mIvTeacherHead = null;
    target.mTvTeacherName = null;
    target.mTvReplyDate = null;
    target.mTvReplyContent = null;
    target.mImageGroup = null;
    target.mIvHead = null;
  }
}
