/*
 * Binds the single avatar view of a member avatar cell into ClassMemberAvatarHolder and clears it
 * on unbind. findRequiredView fails with the quoted description if the layout lacks that id.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaria.ziyue.R;

public class ClassMemberAvatarHolder$$ViewBinder<T extends ClassMemberAvatarHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_group_member_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_item_group_member_avatar, "field 'mIv_avatar'");
  }

  @Override public void unbind(T target) {
    target.mIv_avatar = null;
  }
}
