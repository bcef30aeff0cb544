/*
 * Loads the discovery page for a DiscoveryView. loadData and loadDiscovery both fetch the home
 * data, with different subscribers, and loadLecturers fetches the lecturer list. Each request's
 * Subscription is registered through addSubscription.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.http.HomeManager;
import com.cyvaria.ziyue.model.DiscoveryHome;

import rx.Subscription;

public class DiscoveryPagePresenter extends PagerPresenter<DiscoveryContract.DiscoveryView, DiscoveryHome>
        implements DiscoveryContract.DiscoveryPresenter {

    @Override
    public void loadData() {
        view.showLoading();
        // The first load shows the loading state and lets PagerSubscriber receive the result.
        Subscription subscription = HomeManager.getInstance().getHome(new PagerSubscriber());
        addSubscription(subscription);
    }

    public void loadDiscovery() {
        // Refetches the same home data without the loading state; DiscoveryHomeSubscriber passes
        // it to showDiscoveryHome.
        Subscription subscription = HomeManager.getInstance().getHome(new DiscoveryHomeSubscriber(this));
        addSubscription(subscription);
    }

    public void loadLecturers() {
        // This is a separate request from the home data; its result goes to showLecturers.
        Subscription subscription = HomeManager.getInstance().getMaestros(new LecturerListSubscriber(this));
        addSubscription(subscription);
    }
}
