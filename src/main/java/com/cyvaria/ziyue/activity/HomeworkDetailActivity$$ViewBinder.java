/*
 * Fills the seven view fields of HomeworkDetailActivity from its layout. bind looks up each view
 * by resource id in the given source and casts it into the matching field. unbind clears the same
 * seven fields to null. The activity calls ButterKnife.bind(this) in initView, so these fields are
 * only usable after that call.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;

public class HomeworkDetailActivity$$ViewBinder<T extends HomeworkDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is the description ButterKnife puts in its error when the id is
        // missing from the layout or the view has the wrong type, so a layout mismatch fails here
        // rather than leaving a null field.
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
    }

    /**
     * Drops every view reference set in bind so the activity no longer holds the views; any field
     * read after this is null.
     */
    @Override public void unbind(T target) {
        target.mTvSubjectName = null;
        target.mTvReceiver = null;
        target.mTvContent = null;
        target.mTvTitle = null;
        target.mTvSendFeedback = null;
        target.mIvHead = null;
        target.mImageGroup = null;
    }
}
