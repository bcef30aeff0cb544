package com.cyvaria.ziyue.activity.fragment;

import com.cyvaria.ziyue.http.DefaultSubscriber;

/**
 * Subscriber for the refetch after a share; the returned value is not used.
 */
class ActivityShareCallback extends DefaultSubscriber<Object> {

    final ActivityShareListener shareListener;

    ActivityShareCallback(ActivityShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onNext(Object o) {

    }
}
