/*
 * Links a FeedBackHistoryHolder's three text fields and its photo group to views in source,
 * casting the imageGroup view to PhotoGroupLinearLayout. unbind nulls all four fields.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;

public class FeedBackHistoryHolder$$ViewBinder<T extends FeedBackHistoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup passes a field label, which ButterKnife puts in its error if the view is
    // missing.
    view = finder.findRequiredView(source, R.id.tv_feedback_content, "field 'mTvFeedBackContent'");
    target.mTvFeedBackContent = finder.castView(view, R.id.tv_feedback_content, "field 'mTvFeedBackContent'");
    view = finder.findRequiredView(source, R.id.tv_feedback_reply, "field 'mTvFeedBackReply'");
    target.mTvFeedBackReply = finder.castView(view, R.id.tv_feedback_reply, "field 'mTvFeedBackReply'");
    view = finder.findRequiredView(source, R.id.tv_reply_time, "field 'mTvReplyTime'");
    target.mTvReplyTime = finder.castView(view, R.id.tv_reply_time, "field 'mTvReplyTime'");
    // The imageGroup view in the layout must be a PhotoGroupLinearLayout for this cast to succeed.
    view = finder.findRequiredView(source, R.id.imageGroup, "field 'mImageGroupView'");
    target.mImageGroupView = finder.castView(view, R.id.imageGroup, "field 'mImageGroupView'");
  }

  @Override public void unbind(T target) {
    target.mTvFeedBackContent = null;
    target.mTvFeedBackReply = null;
    target.mTvReplyTime = null;
    target.mImageGroupView = null;
  }
}
