/*
 * Copies polled LiveInfo figures onto LiveActivity: onLineNum becomes watchCount, and favCount and
 * giftCount are copied as they are. It shows them, then starts the LiveCountDownTimer again.
 */
package com.cyvaria.ziyue.live.ui;

import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.model.LiveInfo;

class PlaybackStatsSubscriber extends DefaultSubscriber {
    final LiveActivity.LiveCountDownTimer activity;

    PlaybackStatsSubscriber(LiveActivity.LiveCountDownTimer activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        applyLiveInfo((LiveInfo) o);
    }

    public void applyLiveInfo(LiveInfo info) {
        activity.getActivity().watchCount = info.onLineNum;
        activity.getActivity().favCount = info.favCount;
        activity.getActivity().giftCount = info.giftCount;
        activity.getActivity().refreshCounters(false);
        activity.start();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Starting the timer after an error as well means one failed request does not stop further
        // updates.
        activity.start();
    }
}
