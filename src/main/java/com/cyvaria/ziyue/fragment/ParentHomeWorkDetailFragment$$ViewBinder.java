/*
 * Connects the ten views of the parent homework detail layout to the matching fields of a
 * ParentHomeWorkDetailFragment, and disconnects them again. bind looks up each id in the source
 * view and casts the result to the field's type. Butter Knife's findRequiredView fails with an
 * error that names the field when an id is missing from the layout, so the layout must contain all
 * ten. unbind sets the same ten fields to null.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ParentHomeWorkDetailFragment$$ViewBinder<T extends ParentHomeWorkDetailFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each id is looked up and cast before it is stored, so a view of the wrong type fails at bind
   * time rather than at first use.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.rl_teacher_replay, "field 'mRlTeacherReplay'");
    target.mRlTeacherReplay = finder.castView(view, R.id.rl_teacher_replay, "field 'mRlTeacherReplay'");
    view = finder.findRequiredView(source, R.id.rl_parent_feedback, "field 'mRlParentFeedback'");
    target.mRlParentFeedback = finder.castView(view, R.id.rl_parent_feedback, "field 'mRlParentFeedback'");
  }

  /**
   * After this the fragment holds no views; code that touches these fields after unbind must check
   * for null first.
   */
  @Override public void unbind(T target) {
    target.mIvParentHead = null;
    target.mTvParentName = null;
    target.mTvFeedbackDate = null;
    target.mTvFeedbackContent = null;
    target.mIvTeacherHead = null;
    target.mTvTeacherName = null;
    target.mTvReplyDate = null;
    target.mTvReplyContent = null;
    target.mRlTeacherReplay = null;
    target.mRlParentFeedback = null;
  }
}
