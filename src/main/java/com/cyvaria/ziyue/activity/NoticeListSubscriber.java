/*
 * Delivers a page of notices to the notice activity. It records the page count and receive state,
 * then either appends the page to the existing list or replaces both list and adapter. The
 * pull-to-refresh state is ended on success and on error.
 */
package com.cyvaria.ziyue.activity;

import com.cyvaria.ziyue.adapter.NoticeAdapter;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.NoticeModel;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 通知列表
 *
 */
class NoticeListSubscriber extends ApiSubscriber {

    final NoticeActivity activity;

    final String keyword;

    final boolean append;

    NoticeListSubscriber(NoticeActivity activity, String keyword, boolean append) {
        this.activity = activity;
        this.keyword = keyword;
        this.append = append;
    }

    @Override
    public void onNext(Object o) {
        showNoticeList((HttpListResult<NoticeModel>) o);
    }

    /**
     * 展示数据
     */
    public void showNoticeList(HttpListResult<NoticeModel> list) {

        AppUtils.dismissLoadingDialog();
        this.activity.totalPage = list.totalPages;
        this.activity.setReceiveState(keyword, list);

        // Appending changes the current list in place, so the existing adapter only needs to be
        // told that its data changed.
        if (append) {
            activity.noticeList.addAll(list.list);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.noticeList = list.list;
            activity.adapter = new NoticeAdapter(this.activity, activity.noticeList);
            activity.mListView.setAdapter(this.activity.adapter);
        }

        activity.mListView.onRefreshComplete();
    }

    @Override
    public void onError(Throwable e) {
        // The refresh state is ended before the base error handling runs.
        activity.mListView.onRefreshComplete();
        super.onError(e);
    }

}
