/*
 * ButterKnife view binder for LoadListPagerFragment: bind looks up the required view
 * prlv_list_pager in source and stores it in mPrlv, throwing when it is absent; unbind sets the
 * field back to null.
 */
package com.cyvaria.ziyue;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

public class LoadListPagerFragment$$ViewBinder<T extends LoadListPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prlv_list_pager, "field 'mPrlv'");
    target.mPrlv = finder.castView(view, R.id.prlv_list_pager, "field 'mPrlv'");
  }

  @Override public void unbind(T target) {
    target.mPrlv = null;
  }
}
