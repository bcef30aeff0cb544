/*
 * Paged list view contract whose items are Article entries; it adds no methods.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.ListPagerView;
import com.cyvaria.ziyue.model.Article;

public interface ArticleListView extends ListPagerView<Article> {
}
