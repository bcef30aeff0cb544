/*
 * Forwards each scroll change of the article scroll view to the fragment's onScrollChanged with
 * the same four offsets; create wraps the private constructor and hands it out as a
 * ScrollViewListener.
 */
package com.cyvaria.ziyue.article.fragment;

import com.cyvaria.ziyue.view.ObservablePullToRefreshScrollView;

final class ScrollListener implements ObservablePullToRefreshScrollView.ScrollViewListener {
  private final ArticleFragment fragment;

  private ScrollListener(ArticleFragment fragment) {
    this.fragment = fragment;
  }

  public static ObservablePullToRefreshScrollView.ScrollViewListener create(ArticleFragment fragment) {
    return new ScrollListener(fragment);
  }

  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {
    fragment.onScrollChanged(l,t,oldl,oldt);
  }
}
