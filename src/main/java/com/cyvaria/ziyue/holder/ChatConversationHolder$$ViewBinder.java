/*
 * Binds the nine views of a chat conversation row into a ChatConversationHolder: the delete area,
 * avatar, content, name, time, unread count, the clickable conversation area, the defend icon, and
 * the view with id sl. Each is found by id under source and cast to its field's declared type.
 * findRequiredView fails with the quoted field name if the layout lacks one. unbind nulls all nine
 * fields so the holder drops its views.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import com.cyvaria.ziyue.R;

public class ChatConversationHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.ChatConversationHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_item_chat_conversation_delete, "field 'mRl_delete'");
    target.mRl_delete = finder.castView(view, R.id.rl_item_chat_conversation_delete, "field 'mRl_delete'");
    view = finder.findRequiredView(source, R.id.iv_item_conversation_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_item_conversation_avatar, "field 'mIv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_item_conversation_content, "field 'mTv_content'");
    target.mTv_content = finder.castView(view, R.id.tv_item_conversation_content, "field 'mTv_content'");
    view = finder.findRequiredView(source, R.id.tv_item_conversation_name, "field 'mTv_name'");
    target.mTv_name = finder.castView(view, R.id.tv_item_conversation_name, "field 'mTv_name'");
    view = finder.findRequiredView(source, R.id.tv_item_conversation_time, "field 'mTv_time'");
    target.mTv_time = finder.castView(view, R.id.tv_item_conversation_time, "field 'mTv_time'");
    view = finder.findRequiredView(source, R.id.tv_item_conversation_unread_number, "field 'mTv_unread'");
    target.mTv_unread = finder.castView(view, R.id.tv_item_conversation_unread_number, "field 'mTv_unread'");
    view = finder.findRequiredView(source, R.id.ll_item_conversation, "field 'mLl_conversation'");
    target.mLl_conversation = finder.castView(view, R.id.ll_item_conversation, "field 'mLl_conversation'");
    view = finder.findRequiredView(source, R.id.iv_item_conversation_defend, "field 'mIv_defend'");
    target.mIv_defend = finder.castView(view, R.id.iv_item_conversation_defend, "field 'mIv_defend'");
    // sl is cast like the others, so the view with that id must match the field's declared type.
    view = finder.findRequiredView(source, R.id.sl, "field 'sl'");
    target.sl = finder.castView(view, R.id.sl, "field 'sl'");
  }

  /**
   * Any field added to bind needs a matching null here, or the holder keeps that view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mRl_delete = null;
    target.mIv_avatar = null;
    target.mTv_content = null;
    target.mTv_name = null;
    target.mTv_time = null;
    target.mTv_unread = null;
    target.mLl_conversation = null;
    target.mIv_defend = null;
    target.sl = null;
  }
}
