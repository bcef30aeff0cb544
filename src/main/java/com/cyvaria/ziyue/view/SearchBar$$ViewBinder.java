/*
 * Fills the SearchBar's four annotated view fields from a ButterKnife finder and clears them on
 * unbind.
 */
package com.cyvaria.ziyue.view;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class SearchBar$$ViewBinder<T extends com.cyvaria.ziyue.view.SearchBar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up by id as required, so a missing id fails with the quoted field name,
    // and is then cast to the field's type.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
    target.mIbBack = finder.castView(view, R.id.ib_back, "field 'mIbBack'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    view = finder.findRequiredView(source, R.id.ib_delete, "field 'mIbDelete'");
    target.mIbDelete = finder.castView(view, R.id.ib_delete, "field 'mIbDelete'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the bar's references to its views.
    target.mIbBack = null;
    target.mEtSearch = null;
    target.mTvSearch = null;
    target.mIbDelete = null;
  }
}
