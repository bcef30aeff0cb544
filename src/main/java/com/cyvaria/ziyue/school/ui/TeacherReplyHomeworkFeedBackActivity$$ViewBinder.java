package com.cyvaria.ziyue.school.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * Binds the homework, parent feedback and teacher reply views of activity_teacher_reply_homework_feedback.
 */
public class TeacherReplyHomeworkFeedBackActivity$$ViewBinder<T extends TeacherReplyHomeworkFeedBackActivity> implements ButterKnife.ViewBinder<T> {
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
  }

  @Override public void unbind(T target) {
    target.mTvSubjectName = null;
    target.mTvReceiver = null;
    target.mTvContent = null;
    target.mTvTitle = null;
    target.mTvSendFeedback = null;
    target.mIvHead = null;
    target.mImageGroup = null;
    target.mIvParentHead = null;
    target.mTvParentName = null;
    target.mTvFeedbackDate = null;
    target.mTvFeedbackContent = null;
    target.mIvTeacherHead = null;
    target.mTvTeacherName = null;
    target.mTvReplyDate = null;
    target.mTvReplyContent = null;
  }
}
