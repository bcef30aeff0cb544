/*
 * Fetches pages of IntegralDetail log entries for an IntegralView. requestPage passes the page
 * number, page size and subscriber to IntegralService.fetchLogs and registers the returned
 * Subscription.
 */
package com.cyvaria.ziyue.home.feed;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.IntegralService;
import com.cyvaria.ziyue.model.IntegralDetail;

import rx.Subscription;

public class IntegralListPresenter extends ListPresenter<IntegralView, IntegralDetail> {

    @Override
    protected void requestPage(int targetPage, int pageSize, ApiSubscriber subscriber) {
        Subscription subscription = IntegralService.getInstance().fetchLogs(subscriber, targetPage, pageSize);
        addSubscription(subscription);
    }
}
