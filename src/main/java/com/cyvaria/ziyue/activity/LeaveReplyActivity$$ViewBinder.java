/*
 * Binds LeaveReplyActivity's title, feedback input and submit-button views by resource id into the
 * activity's fields, casting each to the field's declared type, and unbind nulls the same three
 * fields.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import com.cyvaria.ziyue.R;

public class LeaveReplyActivity$$ViewBinder<T extends com.cyvaria.ziyue.activity.LeaveReplyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, so a missing view fails at
        // bind time rather than as a later null field; the quoted field name appears in that error
        // message.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.et_feedback, "field 'mEt_feedback'");
        target.mEt_feedback = finder.castView(view, R.id.et_feedback, "field 'mEt_feedback'");
        view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
        target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views.
        target.mTvTitle = null;
        target.mEt_feedback = null;
        target.mTvOperator = null;
    }
}
