/*
 * Applies one page of leave results to LeaveActivity's pull-to-refresh list: a refresh replaces
 * leaveList and builds a new LeaveAdapter, while a load-more appends and notifies the existing
 * adapter. pageCount comes from totalPages, and setReceiveFlags sees the keyword and page before
 * the list changes.
 */
package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.adapter.LeaveAdapter;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.LeaveModel;
import com.cyvaria.ziyue.utils.AppUtils;

class LeaveListSubscriber extends ApiSubscriber {

    final LeaveActivity activity;
    final String keyword;
    final boolean loadMore;

    LeaveListSubscriber(LeaveActivity activity, String keyword, boolean loadMore) {
        this.activity = activity;
        this.keyword = keyword;
        this.loadMore = loadMore;
    }

    @Override
    public void onNext(Object o) {
        showLeaves((HttpListResult<LeaveModel>) o);
    }

    public void showLeaves(HttpListResult<LeaveModel> list) {
        // The loading dialog is closed before anything else, so it goes even if a later step
        // throws.
        AppUtils.dismissLoadingDialog();
        activity.pageCount = list.totalPages;
        activity.setReceiveFlags(keyword, list);
        if (loadMore) {
            activity.leaveList.addAll(list.list);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.leaveList = list.list;
            activity.adapter = new LeaveAdapter(activity, activity.leaveList);
            activity.mListView.setAdapter(activity.adapter);
        }
        activity.mListView.onRefreshComplete();
    }

    @Override
    public void onError(Throwable e) {
        // Stopping the indicator first keeps it from spinning after a failure.
        activity.mListView.onRefreshComplete();
        // The failed page is asked for again on the next pull-up.
        if (loadMore) {
            activity.pageIndex--;
        }
        super.onError(e);
    }
}
