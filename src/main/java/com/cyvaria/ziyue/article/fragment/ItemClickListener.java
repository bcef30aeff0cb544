/*
 * Forwards clicks on the similar-articles list to the fragment's onSimilarItemClick with all four
 * arguments unchanged; create wraps the private constructor and returns the listener as a plain
 * OnItemClickListener.
 */
package com.cyvaria.ziyue.article.fragment;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
  private final ArticleFragment fragment;

  private ItemClickListener(ArticleFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(ArticleFragment fragment) {
    return new ItemClickListener(fragment);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int i, long id) {
    fragment.onSimilarItemClick(parent,view,i,id);
  }
}
