/*
 * Connects the required pull-to-refresh list with id prlv_list_pager to the fragment's mLv_pager
 * field, and sets that field to null on unbind.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

public class RxLoadListPagerFragment$$ViewBinder<T extends RxLoadListPagerFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prlv_list_pager, "field 'mLv_pager'");
    target.mLv_pager = finder.castView(view, R.id.prlv_list_pager, "field 'mLv_pager'");
  }

  /**
   * After this, mLv_pager is null, which is why the list subscriber's error path checks it.
   */
  @Override public void unbind(T target) {
    target.mLv_pager = null;
  }
}
