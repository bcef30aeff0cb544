package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.ListPagerView;

/**
 * Raw ListPagerView for articles.
 */
public interface ArticleListView extends ListPagerView {
}
