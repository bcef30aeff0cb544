/*
 * Binds the single title TextView of an AddClassActivity from the tv_title id, failing with the
 * field name if that view is missing, and clears it to null on unbind.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class AddClassActivity$$ViewBinder<T extends AddClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
  }
}
