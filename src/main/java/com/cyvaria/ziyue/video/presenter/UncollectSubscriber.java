/*
 * Tells the presenter's view that an uncollect request has returned: each emitted item triggers
 * onUncollected, and its value is ignored.
 */
package com.cyvaria.ziyue.video.presenter;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class UncollectSubscriber extends DefaultSubscriber<Object> {
    final VideoCollectionPresenter presenter;

    UncollectSubscriber(VideoCollectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        presenter.view.onUncollected();
    }

}
