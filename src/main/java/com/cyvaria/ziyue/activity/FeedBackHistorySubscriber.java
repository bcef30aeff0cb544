/*
 * Receives a page of feedback history and shows it in the history activity's list view. It
 * installs a new adapter over the result's items each time.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;

import com.cyvaria.ziyue.adapter.FeedBackHistoryAdapter;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.FeedBackHistoryModel;
import com.cyvaria.ziyue.model.HttpListResult;

/**
 * 反馈历史记录
 *
 */
class FeedBackHistorySubscriber extends ProgressSubscriber {

    final MyFeedBackHistoryActivity activity;

    FeedBackHistorySubscriber(MyFeedBackHistoryActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        showFeedBackList((HttpListResult<FeedBackHistoryModel>)o);
    }

    /**
     * 展示数据
     *
     */
    public void showFeedBackList(HttpListResult<FeedBackHistoryModel> list) {
        // The adapter is rebuilt on every result, so earlier items are not kept.
        activity.mListView.setAdapter(new FeedBackHistoryAdapter(this.activity, list.list));
    }
}
