/*
 * Wires the seven views of a comment-reply message row to a holder. bind looks up each id under
 * source and stores the view, cast to the field's declared type, in the matching field of target.
 * unbind nulls those same fields. findRequiredView throws when an id is absent and puts the quoted
 * field description into that error, so the layout and the holder must agree on every id.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import com.cyvaria.ziyue.R;

public class ActivityCommentMessageHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.ActivityCommentMessageHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_reply_picture, "field 'mIvReplyPicture'");
    // castView takes its target type from the field being assigned, so a layout view of another
    // type fails here at bind time rather than later.
    target.mIvReplyPicture = finder.castView(view, R.id.iv_reply_picture, "field 'mIvReplyPicture'");
    view = finder.findRequiredView(source, R.id.tv_reply_name, "field 'mTvReplyName'");
    target.mTvReplyName = finder.castView(view, R.id.tv_reply_name, "field 'mTvReplyName'");
    view = finder.findRequiredView(source, R.id.tv_reply_time, "field 'mTvReplyTime'");
    target.mTvReplyTime = finder.castView(view, R.id.tv_reply_time, "field 'mTvReplyTime'");
    view = finder.findRequiredView(source, R.id.tv_reply_content, "field 'mTvReplyContent'");
    target.mTvReplyContent = finder.castView(view, R.id.tv_reply_content, "field 'mTvReplyContent'");
    view = finder.findRequiredView(source, R.id.tv_at_content, "field 'mTvAtContent'");
    target.mTvAtContent = finder.castView(view, R.id.tv_at_content, "field 'mTvAtContent'");
    view = finder.findRequiredView(source, R.id.iv_at_picture, "field 'mIvAtPicture'");
    target.mIvAtPicture = finder.castView(view, R.id.iv_at_picture, "field 'mIvAtPicture'");
    view = finder.findRequiredView(source, R.id.tv_at_title, "field 'mTvAtTitle'");
    target.mTvAtTitle = finder.castView(view, R.id.tv_at_title, "field 'mTvAtTitle'");
  }

  /**
   * Clears every field that bind sets, so the holder keeps no views after unbinding; any field
   * added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.mIvReplyPicture = null;
    target.mTvReplyName = null;
    target.mTvReplyTime = null;
    target.mTvReplyContent = null;
    target.mTvAtContent = null;
    target.mIvAtPicture = null;
    target.mTvAtTitle = null;
  }
}
