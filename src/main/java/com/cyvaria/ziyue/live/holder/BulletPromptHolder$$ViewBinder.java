/*
 * Looks up tv_content in the holder's view and casts it into mTvContent; findRequiredView fails,
 * quoting the field, if it is missing.
 */
package com.cyvaria.ziyue.live.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class BulletPromptHolder$$ViewBinder<T extends com.cyvaria.ziyue.live.holder.BulletPromptHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
  }

  /**
   * Drops the view reference when the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.mTvContent = null;
  }
}
