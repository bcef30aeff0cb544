/*
 * Takes the live room info returned by a request and opens LiveActivity for that room, using the
 * main screen's context from the JS bridge.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.live.ui.LiveActivity;
import com.cyvaria.ziyue.model.LiveInfo;

@SuppressWarnings("unchecked")
class LiveInfoSubscriber extends ProgressSubscriber {
    final MainActivity.JsBridge activity;

    LiveInfoSubscriber(MainActivity.JsBridge jsBridge, Context context) {
        // Uses the one-argument ProgressSubscriber constructor, unlike the other subscribers here,
        // which also pass a flag.
        super(context);
        this.activity = jsBridge;
    }

    @Override
    public void onNext(Object roomInfo) {
        // The emitted value must be a LiveInfo, or this cast throws.
        openLive((LiveInfo) roomInfo);
    }

    public void openLive(LiveInfo roomInfo) {
        activity.context.startActivity(LiveActivity.createIntent(activity.context, roomInfo));
    }
}
