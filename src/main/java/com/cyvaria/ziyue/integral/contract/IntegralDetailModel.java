/*
 * Supplies paging for the points-log list. ListPresenter calls requestPage, which forwards the
 * page index, page size and subscriber to IntegralService.fetchLogs and registers the returned
 * subscription.
 */
package com.cyvaria.ziyue.integral.contract;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.IntegralService;
import com.cyvaria.ziyue.model.IntegralDetail;
import com.cyvaria.ziyue.ListPagerView;

/**
 * Presenter for the points-log list, shown by any ListPagerView of IntegralDetail.
 */
public class IntegralDetailModel extends ListPresenter<ListPagerView<IntegralDetail>, IntegralDetail>
        implements IntegralDetailPresenter {

    @Override
    protected void requestPage(int pageIndex, int pageSize, ApiSubscriber subscriber) {
        addSubscription(IntegralService.getInstance().fetchLogs(
                subscriber, pageIndex, pageSize));
    }
}
