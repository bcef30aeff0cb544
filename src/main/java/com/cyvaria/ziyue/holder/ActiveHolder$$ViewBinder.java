/*
 * Binds the single name TextView of an activity row to ActiveHolder.mTvActiveName by id and nulls
 * it on unbind; a missing id fails with the field name in the message.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import com.cyvaria.ziyue.R;

public class ActiveHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.ActiveHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mTvActiveName = finder.castView((View) finder.findRequiredView(source, R.id.tv_active_name, "field 'mTvActiveName'"), R.id.tv_active_name, "field 'mTvActiveName'");
  }

  @Override public void unbind(T target) {
    target.mTvActiveName = null;
  }
}
