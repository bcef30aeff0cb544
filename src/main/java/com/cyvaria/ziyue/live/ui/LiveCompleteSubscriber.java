/*
 * Shows a finished live session's totals by writing the like count and the watch count from the
 * LiveInfo result into the completion screen's two text views.
 */
package com.cyvaria.ziyue.live.ui;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.LiveInfo;

class LiveCompleteSubscriber extends ApiSubscriber {
    final LiveCompleteActivity activity;

    LiveCompleteSubscriber(LiveCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        applyFavoriteAndWatchCounts((LiveInfo) o);
    }

    public void applyFavoriteAndWatchCounts(LiveInfo liveInfo) {
        // Each number is joined to a fixed suffix, so a favCount of 12 displays as "12人点赞".
        activity.mTvFavorite.setText(liveInfo.favCount + "人点赞");
        activity.mTvWatch.setText(liveInfo.watchCount + "人看过");
    }
}
