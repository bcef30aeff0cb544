/*
 * Connects the popup list row holder to its name text, choice icon and divider: bind looks each up
 * by id, and unbind nulls the three fields.
 */
package com.cyvaria.ziyue.activity.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class PopupWindowHolder$$ViewBinder<T extends PopupWindowHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'mIvChoose'");
    target.mIvChoose = finder.castView(view, R.id.iv_choose, "field 'mIvChoose'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'mLine'");
    // The divider field is declared as a plain View, so the found view is assigned without
    // castView.
    target.mLine = view;
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mIvChoose = null;
    target.mLine = null;
  }
}
