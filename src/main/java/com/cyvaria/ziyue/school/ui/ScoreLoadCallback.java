package com.cyvaria.ziyue.school.ui;

import com.cyvaria.ziyue.adapter.ScoreAdapter;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.ScoreModel;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * Loads one page of scores; loadMore adds it to the list, otherwise it replaces the list.
 */
class ScoreLoadCallback extends ApiSubscriber<HttpListResult<ScoreModel>> {

    final ScoreActivity activity;
    final String sendType;
    final boolean loadMore;

    ScoreLoadCallback(ScoreActivity activity, String sendType, boolean loadMore) {
        this.activity = activity;
        this.sendType = sendType;
        this.loadMore = loadMore;
    }

    @Override
    public void onNext(HttpListResult<ScoreModel> result) {
        AppUtils.dismissLoadingDialog();
        // totalPages is kept so that load-more can tell when the last page is reached.
        activity.pageCount = result.totalPages;
        activity.markReceiveState(sendType, result);
        if (loadMore) {
            activity.scores.addAll(result.list);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.scores = result.list;
            activity.adapter = new ScoreAdapter(activity, activity.scores);
            activity.mListView.setAdapter(activity.adapter);
        }
        activity.mListView.onRefreshComplete();
    }

    @Override
    public void onError(Throwable e) {
        // The refresh is ended on error too, or the list stays in its loading state.
        AppUtils.dismissLoadingDialog();
        activity.mListView.onRefreshComplete();
        // The failed page is asked for again on the next pull-up.
        if (loadMore) {
            activity.pageNo--;
        }
        super.onError(e);
    }
}
