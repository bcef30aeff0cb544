/*
 * Assigns a FeedbackMessageHolder's at-content, reply-content and reply-time TextViews from the
 * views in source by id. unbind sets all three back to null.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class FeedbackMessageHolder$$ViewBinder<T extends FeedbackMessageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_at_content, "field 'mTvAtContent'");
    // castView checks each found view against the TextView field type before it is assigned.
    target.mTvAtContent = finder.castView(view, R.id.tv_at_content, "field 'mTvAtContent'");
    view = finder.findRequiredView(source, R.id.tv_reply_content, "field 'mTvReplyContent'");
    target.mTvReplyContent = finder.castView(view, R.id.tv_reply_content, "field 'mTvReplyContent'");
    view = finder.findRequiredView(source, R.id.tv_reply_time, "field 'mTvReplyTime'");
    target.mTvReplyTime = finder.castView(view, R.id.tv_reply_time, "field 'mTvReplyTime'");
  }

  @Override public void unbind(T target) {
    target.mTvAtContent = null;
    target.mTvReplyContent = null;
    target.mTvReplyTime = null;
  }
}
