/*
 * Fills the fifteen view fields of TeacherReplyHomeworkFeedBackActivity from its content view and
 * nulls them on unbind. ButterKnife.bind in the activity calls bind with the activity as target
 * and source, so every id below must exist in that content or binding fails with the quoted field
 * name.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;

public class TeacherReplyHomeworkFeedBackActivity$$ViewBinder<T extends TeacherReplyHomeworkFeedBackActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line looks up one id and casts it to the field's declared type; the string only
        // labels the error raised when the view is missing or has another type.
        target.mTvSubjectName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subject_name, "field 'mTvSubjectName'"), R.id.tv_subject_name, "field 'mTvSubjectName'");
        target.mTvReceiver = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver'"), R.id.tv_receiver, "field 'mTvReceiver'");
        target.mTvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvSendFeedback = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_send_feedback, "field 'mTvSendFeedback'"), R.id.tv_send_feedback, "field 'mTvSendFeedback'");
        // Three fields are ImageViews (two heads and the logo), one is the photo group, and the
        // other eleven are TextViews.
        target.mIvParentHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_parent_head, "field 'mIvParentHead'"), R.id.iv_parent_head, "field 'mIvParentHead'");
        target.mTvParentName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_parent_name, "field 'mTvParentName'"), R.id.tv_parent_name, "field 'mTvParentName'");
        target.mTvFeedbackDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_feedback_date, "field 'mTvFeedbackDate'"), R.id.tv_feedback_date, "field 'mTvFeedbackDate'");
        target.mTvFeedbackContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_feedback_content, "field 'mTvFeedbackContent'"), R.id.tv_feedback_content, "field 'mTvFeedbackContent'");
        target.mIvTeacherHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_teacher_head, "field 'mIvTeacherHead'"), R.id.iv_teacher_head, "field 'mIvTeacherHead'");
        target.mTvTeacherName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_name, "field 'mTvTeacherName'"), R.id.tv_teacher_name, "field 'mTvTeacherName'");
        target.mTvReplyDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reply_date, "field 'mTvReplyDate'"), R.id.tv_reply_date, "field 'mTvReplyDate'");
        target.mTvReplyContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reply_content, "field 'mTvReplyContent'"), R.id.tv_reply_content, "field 'mTvReplyContent'");
        // The view is cast to the app's PhotoGroupLinearLayout, so the layout must declare that
        // custom class under this id, not a plain LinearLayout.
        target.mImageGroup = (PhotoGroupLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.imageGroup, "field 'mImageGroup'"), R.id.imageGroup, "field 'mImageGroup'");
        // iv_head holds the subject logo that showHomework loads, not a person's avatar.
        target.mIvHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'"), R.id.iv_head, "field 'mIvHead'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the activity drop its references to the views; after this,
        // calling methods on these fields throws a NullPointerException.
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
