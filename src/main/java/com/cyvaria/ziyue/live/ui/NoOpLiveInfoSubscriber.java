/*
 * Subscriber whose onNext casts the value to LiveInfo and then does nothing with it, so a request
 * can be fired without handling its result.
 */
package com.cyvaria.ziyue.live.ui;

import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.model.LiveInfo;

class NoOpLiveInfoSubscriber extends DefaultSubscriber {
    final LiveActivity activity;

    NoOpLiveInfoSubscriber(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        onLiveInfo((LiveInfo) o);
    }

    // The result is not used.
    public void onLiveInfo(LiveInfo info) {
    }
}
