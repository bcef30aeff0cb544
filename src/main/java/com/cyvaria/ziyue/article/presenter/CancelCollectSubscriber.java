/*
 * Handles the response to ArticlePresenter.cancelCollect: any emitted value, whatever it holds,
 * calls onCancelSuccess on the presenter's current view.
 */
package com.cyvaria.ziyue.article.presenter;

import com.cyvaria.ziyue.http.ApiSubscriber;

class CancelCollectSubscriber extends ApiSubscriber<Object> {

    final ArticlePresenter presenter;

    CancelCollectSubscriber(ArticlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        presenter.view.onCancelSuccess();
    }
}
