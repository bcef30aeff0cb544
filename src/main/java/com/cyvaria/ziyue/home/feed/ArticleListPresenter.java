/*
 * Fetches pages of articles for an ArticleListView. requestPage forwards the page number, page
 * size and the subscriber it is given to HomeService.getMoreArticles.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.home.api.HomeService;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Article;

public class ArticleListPresenter extends ListPresenter<ArticleListView,Article> implements ArticlePresenterContract{

    @Override
    protected void requestPage(int targetPage, int pageSize, ApiSubscriber subscriber) {
        // No Subscription is kept here, so this request is not registered with addSubscription.
        HomeService.getInstance().getMoreArticles(subscriber, targetPage, pageSize);
    }
}
