/*
 * Subscriber tied to an ActivityFragment; onNext discards each value, and other events keep
 * DefaultSubscriber's handling.
 */
package com.cyvaria.ziyue.activity.fragment;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class ActivityFragmentCallback extends DefaultSubscriber<Object> {

    final ActivityFragment fragment;

    ActivityFragmentCallback(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {

    }
}
