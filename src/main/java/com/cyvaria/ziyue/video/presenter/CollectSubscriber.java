/*
 * Passes the result of a collect request to the presenter's view: each emitted item is cast to
 * CollectionModel and handed to onCollected.
 */
package com.cyvaria.ziyue.video.presenter;

import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.model.CollectionModel;

class CollectSubscriber extends DefaultSubscriber {
    final VideoCollectionPresenter presenter;

    CollectSubscriber(VideoCollectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // An emitted item of any other type fails this cast with a ClassCastException.
        deliverCollection((CollectionModel) o);
    }

    public void deliverCollection(CollectionModel collection) {
        presenter.view.onCollected(collection);
    }

}
