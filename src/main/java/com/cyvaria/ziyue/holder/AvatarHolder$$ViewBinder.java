/*
 * Binds the single avatar image of an avatar row into mIv_avatar, failing with the quoted field
 * name if the id is absent, and clears it on unbind.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import com.cyvaria.ziyue.R;

public class AvatarHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.AvatarHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_avatar, "field 'mIv_avatar'");
    target.mIv_avatar = finder.castView(view, R.id.iv_item_avatar, "field 'mIv_avatar'");
  }

  @Override public void unbind(T target) {
    target.mIv_avatar = null;
  }
}
