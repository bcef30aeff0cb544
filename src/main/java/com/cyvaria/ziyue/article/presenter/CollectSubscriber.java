/*
 * Handles the response to ArticlePresenter.collect by casting each emitted value to
 * CollectionModel and passing it to the view's showCollectResult; a value of any other type throws
 * ClassCastException.
 */
package com.cyvaria.ziyue.article.presenter;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.CollectionModel;

class CollectSubscriber extends ApiSubscriber {

    final ArticlePresenter presenter;

    CollectSubscriber(ArticlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleCollection((CollectionModel) o);
    }

    public void handleCollection(CollectionModel model) {
        presenter.view.showCollectResult(model);
    }
}
