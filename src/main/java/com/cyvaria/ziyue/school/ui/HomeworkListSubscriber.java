/*
 * Applies one page of homework results to HomeworkActivity's pull-to-refresh list: a refresh
 * replaces the list and adapter, while a load-more appends to the existing list. pageCount is
 * taken from totalPages, and updateReceiveState sees the keyword and result before the list
 * changes.
 */
package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.adapter.HomeworkAdapter;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Homework;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.utils.AppUtils;

class HomeworkListSubscriber extends ApiSubscriber {

    final HomeworkActivity activity;
    final String keyword;
    final boolean loadMore;

    HomeworkListSubscriber(HomeworkActivity activity, String keyword, boolean loadMore) {
        this.activity = activity;
        this.keyword = keyword;
        this.loadMore = loadMore;
    }

    @Override
    public void onNext(Object o) {
        showHomeworks((HttpListResult<Homework>) o);
    }

    public void showHomeworks(HttpListResult<Homework> result) {
        AppUtils.dismissLoadingDialog();
        activity.pageCount = result.totalPages;
        activity.updateReceiveState(keyword, result);
        // Appending reuses the current adapter, so it relies on an earlier refresh having built
        // one.
        if (loadMore) {
            activity.homeworkList.addAll(result.list);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.homeworkList = result.list;
            activity.adapter = new HomeworkAdapter(activity, activity.homeworkList);
            activity.mListView.setAdapter(activity.adapter);
        }
        activity.mListView.onRefreshComplete();
    }

    @Override
    public void onError(Throwable e) {
        // The pull indicator is stopped first so that a failed request does not leave it spinning.
        activity.mListView.onRefreshComplete();
        // The failed page is asked for again on the next pull-up.
        if (loadMore) {
            activity.pageIndex--;
        }
        super.onError(e);
    }
}
