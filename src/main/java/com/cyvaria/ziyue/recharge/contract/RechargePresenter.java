/*
 * Feeds the paged recharge-record list for one person: ListPresenter supplies the page number,
 * page size and subscriber, and requestPage forwards them with the stored person id to
 * PersonService.fetchRechargeRecords.
 */
package com.cyvaria.ziyue.recharge.contract;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.model.RechargeRecord;

/**
 * 类的描述：充值列表
 */
public class RechargePresenter extends ListPresenter<RechargeListView, RechargeRecord> implements RechargeView {

    private final String childPersonId;

    public RechargePresenter(String childPersonId) {
        this.childPersonId = childPersonId;

    }

    @Override
    protected void requestPage(int currentPage, int limit, ApiSubscriber subscriber) {
        PersonService.getInstance().fetchRechargeRecords(subscriber, childPersonId, currentPage, limit);
    }
}
