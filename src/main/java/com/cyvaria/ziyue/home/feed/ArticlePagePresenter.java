/*
 * Loads the article feed for an ArticleView through three requests that differ only in subscriber
 * and page. loadData is the first load, loadArticles refreshes page 1 and loadArticlePage fetches
 * a later page. Every Subscription is registered through addSubscription.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.home.api.ArticleService;
import com.cyvaria.ziyue.model.ArticleAll;
import com.cyvaria.ziyue.model.ArticleType;

import rx.Subscription;

public class ArticlePagePresenter extends PagerPresenter<ArticleContract.ArticleView,ArticleAll> implements ArticleContract.ArticlePresenter{
    @Override
    public void loadData() {
        view.showLoading();
        // The first load alone shows the loading state; PagerSubscriber receives page 1 of 10
        // articles of every type.
        Subscription subscription = ArticleService.getInstance().getAllArticles(new PagerSubscriber(), null, ArticleType.ALL, 1, 10);
        addSubscription(subscription);
    }

    public void loadArticles(){
        // Same request as loadData but without the loading state; ArticleRefreshSubscriber
        // replaces the shown articles.
        Subscription subscription = ArticleService.getInstance().getAllArticles(new ArticleRefreshSubscriber(this), null, ArticleType.ALL, 1, 10);
        addSubscription(subscription);
    }

    public void loadArticlePage(int pageIndex){
        // pageIndex is passed through unchanged; for example, 3 asks for the third block of 10.
        Subscription subscription = ArticleService.getInstance().getAllArticles(new ArticleLoadMoreSubscriber(this),null,ArticleType.ALL,pageIndex,10);
        addSubscription(subscription);
    }
}
