/*
 * Applies a stats poll for LivePlayerActivity. The viewer, like and gift counts from LiveInfo are
 * copied onto the activity and shown, then the StreamRetryTimer is started again.
 */
package com.cyvaria.ziyue.live.ui;

import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.model.LiveInfo;

class LiveStatsSubscriber extends DefaultSubscriber {
    final LivePlayerActivity.StreamRetryTimer activity;

    LiveStatsSubscriber(LivePlayerActivity.StreamRetryTimer activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        applyLiveInfo((LiveInfo) o);
    }

    public void applyLiveInfo(LiveInfo info) {
        activity.getActivity().viewerCount = info.onLineNum;
        activity.getActivity().likeCount = info.favCount;
        activity.getActivity().giftCount = info.giftCount;
        activity.getActivity().refreshCounters(false);
        activity.start();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Starting the timer on error as well keeps polling going after a failed request.
        activity.start();
    }
}
