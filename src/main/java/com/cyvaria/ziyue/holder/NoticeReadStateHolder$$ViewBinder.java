/*
 * Finds the name text and avatar image in a read-state row and stores them in
 * NoticeReadStateHolder's fields by id, cast to the fields' types. unbind nulls both fields so the
 * holder stops holding the views.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class NoticeReadStateHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.NoticeReadStateHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNTvName'");
    target.mNTvName = finder.castView(view, R.id.tv_name, "field 'mNTvName'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
  }

  @Override public void unbind(T target) {
    target.mNTvName = null;
    target.mIvHead = null;
  }
}
