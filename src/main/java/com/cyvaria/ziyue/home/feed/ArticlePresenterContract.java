/*
 * Presenter contract bound to an ArticleListView; it adds no methods.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.Presenter;

public interface ArticlePresenterContract extends Presenter<ArticleListView>{

}
