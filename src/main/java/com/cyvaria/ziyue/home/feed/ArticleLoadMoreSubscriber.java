/*
 * Receives a later page of articles requested by ArticlePagePresenter.loadArticlePage and appends
 * it to the view, or reports that the extra page failed.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.ArticleAll;

class ArticleLoadMoreSubscriber extends ApiSubscriber{
    final ArticlePagePresenter presenter;

    ArticleLoadMoreSubscriber(ArticlePagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // The payload arrives as Object and is cast to ArticleAll; any other type throws
        // ClassCastException.
        handleMoreArticles((ArticleAll) data);
    }

    public void handleMoreArticles(ArticleAll data){
        presenter.view.showMoreArticles(data);
    }

    @Override
    public void onError(Throwable e) {
        // Base error handling runs first, then the view gets the load-more error rather than a
        // refresh stop.
        super.onError(e);
        presenter.view.showLoadMoreError();
    }
}
