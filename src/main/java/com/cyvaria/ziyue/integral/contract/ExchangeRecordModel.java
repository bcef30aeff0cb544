/*
 * Supplies the paging request for the exchange-record list. ListPresenter calls requestPage with
 * an index, size and subscriber; this asks GiftManager for that page and registers the
 * subscription.
 */
package com.cyvaria.ziyue.integral.contract;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.GiftManager;
import com.cyvaria.ziyue.model.ExchangeRecord;

public class ExchangeRecordModel extends ListPresenter<ExchangeRecordView, ExchangeRecord>
        implements ExchangeRecordPresenter {

    @Override
    protected void requestPage(int pageIndex, int pageSize, ApiSubscriber subscriber) {
        addSubscription(GiftManager.getInstance()
                .getExchangeRecords(subscriber, pageIndex, pageSize));
    }
}
