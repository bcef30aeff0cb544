/*
 * Connects the question-and-answer holder to its views: bind finds the asker's avatar, name,
 * question and time plus the reply container, reply text, reply time and reply avatar by id, and
 * unbind nulls all eight fields.
 */
package com.cyvaria.ziyue.activity.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class AskQuestionHolder$$ViewBinder<T extends AskQuestionHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field text when an id is missing from the source, and
    // castView then converts the view to the field's type, ImageView here.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_reply_content, "field 'mTvReplyContent'");
    target.mTvReplyContent = finder.castView(view, R.id.tv_reply_content, "field 'mTvReplyContent'");
    view = finder.findRequiredView(source, R.id.tv_reply_time, "field 'mTvReplyTime'");
    target.mTvReplyTime = finder.castView(view, R.id.tv_reply_time, "field 'mTvReplyTime'");
    // The reply container is cast to LinearLayout, matching mLlReply's declared type in the
    // holder.
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'mLlReply'");
    target.mLlReply = finder.castView(view, R.id.ll_reply, "field 'mLlReply'");
    view = finder.findRequiredView(source, R.id.iv_reply_avatar, "field 'mIvReplyAvatar'");
    target.mIvReplyAvatar = finder.castView(view, R.id.iv_reply_avatar, "field 'mIvReplyAvatar'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the views be released once the holder no longer needs them.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvReplyContent = null;
    target.mTvReplyTime = null;
    target.mLlReply = null;
    target.mIvReplyAvatar = null;
  }
}
