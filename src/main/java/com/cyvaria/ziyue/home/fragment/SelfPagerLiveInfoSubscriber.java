/*
 * ProgressSubscriber built with the given context. Its onNext casts the result to LiveInfo and has
 * the SelfPagerFragment start LiveActivity, building the intent from the fragment's activity. A
 * result of another type throws ClassCastException.
 */
package com.cyvaria.ziyue.home.fragment;

import android.content.Context;

import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.live.ui.LiveActivity;
import com.cyvaria.ziyue.model.LiveInfo;

class SelfPagerLiveInfoSubscriber extends ProgressSubscriber {

    final SelfPagerFragment fragment;

    SelfPagerLiveInfoSubscriber(SelfPagerFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        openLive((LiveInfo) result);
    }

    public void openLive(LiveInfo info) {
        fragment.startActivity(LiveActivity.createIntent(fragment.activity, info));
    }
}
