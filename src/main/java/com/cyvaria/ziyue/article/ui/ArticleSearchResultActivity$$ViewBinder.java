/*
 * Binds the search bar of ArticleSearchResultActivity into its mSbSearch field by resource id, and
 * sets it back to null on unbind.
 */
package com.cyvaria.ziyue.article.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.SearchBar;

public class ArticleSearchResultActivity$$ViewBinder<T extends ArticleSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails when the layout lacks this id; the quoted field name goes into the error message.
    view = finder.findRequiredView(source, R.id.sb_search, "field 'mSbSearch'");
    target.mSbSearch = (SearchBar) finder.castView(view, R.id.sb_search, "field 'mSbSearch'");
  }

  @Override public void unbind(T target) {
    target.mSbSearch = null;
  }
}
