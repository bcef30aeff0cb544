/*
 * Connects GroupMemberAvatarHolder's single avatar field to its ImageView by id on bind, and
 * clears it on unbind.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class GroupMemberAvatarHolder$$ViewBinder<T extends com.cyvaria.ziyue.chat.holder.GroupMemberAvatarHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when iv_item_group_member_avatar is not in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_group_member_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_item_group_member_avatar, "field 'mIv_avatar'");
  }

  @Override public void unbind(T target) {
    target.mIv_avatar = null;
  }
}
