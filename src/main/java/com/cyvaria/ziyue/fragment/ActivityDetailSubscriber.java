/*
 * A subscriber for detail requests whose onNext does nothing with the value. Its other callbacks
 * are whatever DefaultSubscriber supplies.
 */
package com.cyvaria.ziyue.fragment;

import com.cyvaria.ziyue.http.DefaultSubscriber;

class ActivityDetailSubscriber extends DefaultSubscriber<Object> {
    final ActivityDetailFragment fragment;

    ActivityDetailSubscriber(ActivityDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object model) {
    }
}
