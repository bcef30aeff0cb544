/*
 * Loads a user's Integral for an order view and submits purchases of videos. Both requests are
 * registered with addSubscription.
 */
package com.cyvaria.ziyue.video.presenter;

import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.model.Integral;

public class OrderPresenter extends PagerPresenter<OrderContract.OrderItemView, Integral>
        implements OrderContract.OrderView {
    private final String userId;

    public OrderPresenter(String userId) {
        this.userId = userId;
    }

    @Override
    public void loadData() {
        view.showLoading();
        // The Integral for the user id given at construction reaches the view through the pager
        // load flow.
        addSubscription(
                PersonService.getInstance().fetchIntegral(new PagerSubscriber(), userId));
    }

    /**
     * Buys the video for the given integral amount. The resulting Order reaches the view through
     * OrderSubscriber, which is created with the view's context and the progress flag set to
     * false.
     */
    public void exchange(String videoId, long integral) {
        addSubscription(
                VideoService.getInstance().buyVideo(new OrderSubscriber(
                        this, view.getContext(), false), videoId, integral));
    }

}
