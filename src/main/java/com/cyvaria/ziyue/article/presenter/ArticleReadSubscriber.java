/*
 * Handles the response to ArticlePresenter.read: any emitted value, whatever it holds, calls
 * onReadSuccess on the presenter's current view.
 */
package com.cyvaria.ziyue.article.presenter;

import com.cyvaria.ziyue.http.ApiSubscriber;

class ArticleReadSubscriber extends ApiSubscriber<Object> {

    final ArticlePresenter presenter;

    ArticleReadSubscriber(ArticlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        presenter.view.onReadSuccess();
    }
}
