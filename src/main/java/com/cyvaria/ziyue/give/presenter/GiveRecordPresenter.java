/*
 * Pages through one person's give history. ListPresenter decides which page to fetch and supplies
 * the callback, and requestPage only forwards them to GiveService.queryGiveLog for the personId
 * fixed in the constructor.
 */
package com.cyvaria.ziyue.give.presenter;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.give.api.GiveService;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.GiveRecord;

import rx.Subscription;

/**
 * 赠送记录
 */
public class GiveRecordPresenter extends ListPresenter<GiveRecordListView, GiveRecord>
        implements GiveRecordView {

    private String personId;

    public GiveRecordPresenter(String personId) {
        this.personId = personId;
    }

    @Override
    protected void requestPage(int page, int perPage, ApiSubscriber callback) {
        // The request is registered so that the presenter can manage it.
        Subscription s = GiveService.getInstance().queryGiveLog(callback, personId, page, perPage);
        addSubscription(s);
    }

}
