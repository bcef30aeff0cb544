/*
 * Handles a successful collection delete. It ignores the emitted value, casts the presenter's view
 * to the collection view and tells it the item was removed.
 */
package com.cyvaria.ziyue.activity.presenter;

import com.cyvaria.ziyue.activity.presenter.CollectionContract.CollectionContractView;
import com.cyvaria.ziyue.http.DefaultSubscriber;

class CollectionDeleteSubscriber extends DefaultSubscriber<Object> {
    final CollectionPresenter presenter;

    CollectionDeleteSubscriber(CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        CollectionContractView view = (CollectionContractView) presenter.view;
        view.showRemoved();
    }
}
