/*
 * Binds the fifteen views of the parent homework detail screen to the activity's fields and
 * releases them again. bind looks up each view by its id in the given source, casts it to the
 * field's declared type and stores it on the target. unbind sets the same fields back to null. The
 * two methods must cover the same fields, so a field added to the activity needs a matching pair
 * of lines in bind and a null assignment in unbind.
 */
package com.cyvaria.ziyue.school.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;

/**
 * T is bounded to the activity so its fields can be assigned directly; those fields have no access
 * modifier, which is why this binder must live in the same package.
 */
public class ParentHomeWorkDetailActivity$$ViewBinder<T extends ParentHomeWorkDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it only carries the found view from findRequiredView to
        // castView.
        View view;
        // findRequiredView throws if the source has no view with this id, and the quoted field
        // description appears in that error, so a missing id fails at bind time instead of leaving
        // a null field.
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
        view = finder.findRequiredView(source, R.id.imageGroup, "field 'mImageGroup'");
        // castView takes its result type from the field, here the custom PhotoGroupLinearLayout;
        // if the layout declares an unrelated view class under this id, the cast fails at this
        // point.
        target.mImageGroup = finder.castView(view, R.id.imageGroup, "field 'mImageGroup'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
        target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field stops the target from keeping the view hierarchy reachable
        // after unbind; reading any of these fields afterwards yields null.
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
