/*
 * Receives the discovery home data requested by DiscoveryPagePresenter.loadDiscovery and shows it,
 * or stops the refresh if the request fails.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.DiscoveryHome;

class DiscoveryHomeSubscriber extends ApiSubscriber {
    final DiscoveryPagePresenter presenter;

    DiscoveryHomeSubscriber(DiscoveryPagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // The cast to DiscoveryHome throws ClassCastException for any other payload type.
        handleHome((DiscoveryHome) data);
    }

    public void handleHome(DiscoveryHome data) {
        presenter.view.showDiscoveryHome(data);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Base error handling runs first, and the content already shown stays in place.
        presenter.view.stopRefresh();
    }
}
