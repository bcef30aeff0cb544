/*
 * Receives a fresh first page of articles from ArticlePagePresenter.loadArticles and replaces the
 * view's articles, or ends the refresh on failure.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.ArticleAll;

class ArticleRefreshSubscriber extends ApiSubscriber{

    final ArticlePagePresenter presenter;

    ArticleRefreshSubscriber(ArticlePagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // The cast to ArticleAll throws ClassCastException for any other payload type.
        handleArticles((ArticleAll) data);
    }

    public void handleArticles(ArticleAll data){
        presenter.view.showArticles(data);
    }


    @Override
       public void onError(Throwable e) {
           super.onError(e);
           // On failure only the refresh is stopped; the articles already shown stay in place.
           presenter.view.stopRefresh();
       }
}
