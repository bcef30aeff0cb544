/*
 * Finds the single tv_position view in the source and stores it in the OrderVideoDirHolder
 * target's mTvPosition field. unbind clears that field so the holder drops its view reference.
 */
package com.cyvaria.ziyue.video.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class OrderVideoDirHolder$$ViewBinder<T extends OrderVideoDirHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
    target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
  }

  @Override public void unbind(T target) {
    target.mTvPosition = null;
  }
}
