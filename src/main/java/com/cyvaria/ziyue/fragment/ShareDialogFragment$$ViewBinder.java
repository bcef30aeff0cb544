/*
 * Connects the five share buttons and the cancel button of the share dialog layout to their fields
 * in a ShareDialogFragment, and clears those fields again. Each id must be present in the layout,
 * because Butter Knife's findRequiredView fails with an error naming the field when a required
 * view is missing.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ShareDialogFragment$$ViewBinder<T extends ShareDialogFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * The ziyue button is bound even when the dialog later hides it, so its id must still exist in
   * the layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_ziyue, "field 'mIbZiyue'");
    target.mIbZiyue = finder.castView(view, R.id.ib_ziyue, "field 'mIbZiyue'");
    view = finder.findRequiredView(source, R.id.ib_chat, "field 'mIbChat'");
    target.mIbChat = finder.castView(view, R.id.ib_chat, "field 'mIbChat'");
    view = finder.findRequiredView(source, R.id.ib_chat_friend, "field 'mIbChatFriend'");
    target.mIbChatFriend = finder.castView(view, R.id.ib_chat_friend, "field 'mIbChatFriend'");
    view = finder.findRequiredView(source, R.id.ib_qq, "field 'mIbQq'");
    target.mIbQq = finder.castView(view, R.id.ib_qq, "field 'mIbQq'");
    view = finder.findRequiredView(source, R.id.ib_weibo, "field 'mIbWeibo'");
    target.mIbWeibo = finder.castView(view, R.id.ib_weibo, "field 'mIbWeibo'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'mBtCancel'");
    target.mBtCancel = finder.castView(view, R.id.bt_cancel, "field 'mBtCancel'");
  }

  /**
   * Run from the fragment's onDestroyView, which leaves all six fields null.
   */
  @Override public void unbind(T target) {
    target.mIbZiyue = null;
    target.mIbChat = null;
    target.mIbChatFriend = null;
    target.mIbQq = null;
    target.mIbWeibo = null;
    target.mBtCancel = null;
  }
}
