/*
 * Wires the "all comments" TextView to ActivityAllCommentHolder.mTv_all by id and clears it on
 * unbind; findRequiredView reports the field name if the id is missing.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import com.cyvaria.ziyue.R;

public class ActivityAllCommentHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.ActivityAllCommentHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mTv_all = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_all_comment, "field 'mTv_all'"), R.id.tv_item_all_comment, "field 'mTv_all'");
  }

  @Override public void unbind(T target) {
    target.mTv_all = null;
  }
}
