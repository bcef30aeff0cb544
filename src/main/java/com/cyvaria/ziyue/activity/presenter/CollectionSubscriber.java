/*
 * Receives the result of adding a collection, casts it to CollectionModel and passes it to the
 * presenter's collection view.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.activity.presenter.CollectionContract.CollectionContractView;
import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.model.CollectionModel;

class CollectionSubscriber extends DefaultSubscriber {
    final CollectionPresenter presenter;

    CollectionSubscriber(CollectionPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onNext(Object o) {
        CollectionModel m = (CollectionModel) o;
        handleCollection(m);
    }

    public void handleCollection(CollectionModel m) {
        // The cast requires the presenter to be attached to a CollectionContractView.
        CollectionContractView view = (CollectionContractView) presenter.view;
        view.showCollection(m);
    }
}
