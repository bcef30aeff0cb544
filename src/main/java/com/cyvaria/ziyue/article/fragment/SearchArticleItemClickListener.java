/*
 * An item click listener that passes each row click, with its parent, view, position and id, to
 * SearchArticleFragment.onItemClick, which maps the position past the header rows.
 */
package com.cyvaria.ziyue.article.fragment;

import android.view.View;
import android.widget.AdapterView;

final class SearchArticleItemClickListener implements AdapterView.OnItemClickListener {
  private final SearchArticleFragment fragment;

  private SearchArticleItemClickListener(SearchArticleFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(SearchArticleFragment fragment) {
    return new SearchArticleItemClickListener(fragment);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    fragment.onItemClick(parent, view, position, id);
  }
}
